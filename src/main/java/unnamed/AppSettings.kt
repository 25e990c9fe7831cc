package unnamed

/** The app's settings. */
object AppSettings {
    @JvmStatic
    fun isDebugMode(): Boolean = BuildChecker.isDebug
}
