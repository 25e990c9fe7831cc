package unnamed

/** The located city's name and code, kept for the next start. */
class CityCodeCache private constructor() {
    fun saveCache(cityName: String, cityCode: String?) {
        PrefsStore.putString(KEY_NAME, cityName)
        PrefsStore.putString(KEY_CODE, cityCode ?: "")
    }

    /** The located city's name (empty before the first location). */
    fun getCityName(): String = PrefsStore.getString(KEY_NAME, "")

    companion object {
        private const val KEY_NAME = "located_city_name"
        private const val KEY_CODE = "located_city_code"

        @JvmField
        val instance = CityCodeCache()
    }
}
