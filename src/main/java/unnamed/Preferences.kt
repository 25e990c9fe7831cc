package unnamed

/** The settings side of the app's key-value store: PrefsStore does the work. */
object Preferences {
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        PrefsStore.putBoolean(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PrefsStore.getBoolean(key, defaultValue)
}
