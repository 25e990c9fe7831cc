package unnamed

/** The app's "no value" result ([UnitValue]) under the obfuscated name some click actions use. */
object u8975u7e92u8975u6b1au8070u7e92u6b1au6b1au77d8u6b1au8070u6b1a {
    @JvmField
    val 欚襵襵欚纒欚欚襵: UnitValue = UnitValue.INSTANCE
}
