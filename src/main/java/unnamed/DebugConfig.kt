package unnamed

/** Debug switches: a debuggable build (BuildChecker); no test mode is built. */
object DebugConfig {
    @JvmStatic
    fun isDebug(): Boolean = BuildChecker.isDebug

    @JvmStatic
    fun isTestMode(): Boolean = false

    /** The ad SDK's debug switch: on in a debug build. */
    @JvmStatic
    fun isEnabled(): Boolean = isDebug()
}
