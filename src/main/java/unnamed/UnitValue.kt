package unnamed

/** The app's "no value" result (Kotlin's Unit as the decompiled code names it). */
class UnitValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = UnitValue()
    }
}
