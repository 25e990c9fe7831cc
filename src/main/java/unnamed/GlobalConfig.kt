package unnamed

/** The configuration key handed to the ad SDK. */
object GlobalConfig {
    @JvmField
    var configKey: String = ""
}
