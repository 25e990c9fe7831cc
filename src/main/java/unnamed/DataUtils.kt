package unnamed

/** Another name of the app's key-value store (PrefsStore does the work), and a null-safe string compare. */
object DataUtils {
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        PrefsStore.putBoolean(key, value)
    }

    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = a == b
}
