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

    private const val KEY_VOICE_CITY_NAME = "voice_city_name"
    private const val KEY_VOICE_CITY_CODE = "voice_city_code"

    /** The name of the city whose weather the voice screen reports (the last one it was opened for). */
    @JvmStatic
    fun getCacheDirPath(): String = PrefsStore.getString(KEY_VOICE_CITY_NAME, "")

    /** The code of that city. */
    @JvmStatic
    fun getFilePath(): String = PrefsStore.getString(KEY_VOICE_CITY_CODE, "")

    @JvmStatic
    fun setVoiceCity(name: String, code: String) {
        PrefsStore.putString(KEY_VOICE_CITY_NAME, name)
        PrefsStore.putString(KEY_VOICE_CITY_CODE, code)
    }
}
