package unnamed

/** Debug switches: a debuggable build (BuildChecker); no test mode is built. */
object DebugConfig {
    @JvmStatic
    fun isDebug(): Boolean = BuildChecker.isDebug

    @JvmStatic
    fun isTestMode(): Boolean = false

    @JvmStatic
    fun isDebugEnabled(): Boolean = BuildChecker.isDebug

    @JvmStatic
    fun isDebugMode(): Boolean = BuildChecker.isDebug
}
