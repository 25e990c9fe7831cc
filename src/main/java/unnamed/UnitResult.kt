package unnamed

/** The app's "no value" result ([UnitValue]) as some click actions return it. */
object UnitResult {
    @JvmField
    val VALUE: UnitValue = UnitValue.INSTANCE
}
