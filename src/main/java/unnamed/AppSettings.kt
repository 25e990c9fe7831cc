package unnamed

/** The app's settings. */
object AppSettings {
    @JvmStatic
    fun isDebugMode(): Boolean = BuildChecker.isDebug

    private const val KEY_BACKEND_URL = "backend_url"

    /** The address of the app's backend (a setting in the key-value store; empty until it is set). */
    @JvmStatic
    fun getBackendUrl(): String = PrefsStore.getString(KEY_BACKEND_URL, "")

    @JvmStatic
    fun setBackendUrl(url: String) {
        PrefsStore.putString(KEY_BACKEND_URL, url)
    }

    /** The located city's name (CityCodeCache), which the nearby-cities card compares with the saved cities. */
    @JvmStatic
    fun getCurrentCity(): String = CityCodeCache.instance.getCityName()

    /** Whether this is a debug build (the widget's shorter cache times). */
    @JvmStatic
    fun isDebugBuild(): Boolean = isDebugMode()
}
