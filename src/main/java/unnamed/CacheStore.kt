package unnamed

/** The cache side of the app's key-value store: PrefsStore does the work. */
object CacheStore {
    @JvmStatic
    fun load(id: String) {
        PrefsStore.load(id)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        PrefsStore.putString(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        PrefsStore.putBoolean(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean = PrefsStore.getBoolean(key, false)

    @JvmStatic
    fun saveInt(key: String, value: Int) {
        PrefsStore.putInt(key, value)
    }
}
