package unnamed

/** Another name of the app's key-value store: PrefsStore does the work. */
object DefaultMmkv {
    @JvmStatic
    fun getValue(key: String, defaultValue: Long): Long = PrefsStore.getLong(key, defaultValue)

    @JvmStatic
    fun setValue(key: String, value: Long) {
        PrefsStore.putLong(key, value)
    }
}
