package unnamed

/** The main screen's tab list, kept as JSON in the app's key-value store (PrefsStore). */
object TabCache {
    private const val KEY_TAB_JSON = "main_tab_json"

    @JvmStatic
    fun saveTabJson(json: String) {
        PrefsStore.putString(KEY_TAB_JSON, json)
    }

    @JvmStatic
    fun getTabJson(): String? = PrefsStore.getString(KEY_TAB_JSON, "").ifEmpty { null }
}
