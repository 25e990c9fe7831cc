/*
 * Forwards each typed read or write to PrefsStore without change, so values written here and
 * values written through PrefsStore land in the same store, under whatever id PrefsStore currently
 * holds.
 */
package unnamed

/** Key-value settings under another name: PrefsStore holds them. */
object Preferences {
    @JvmStatic
    fun putLong(key: String, value: Long) = PrefsStore.putLong(key, value)

    @JvmStatic
    fun getLong(key: String): Long = PrefsStore.getLong(key, 0L)

    /**
     * A key with no stored value reads as false.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean = PrefsStore.getBoolean(key, false)

    @JvmStatic
    fun putString(key: String, value: String) = PrefsStore.putString(key, value)

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = PrefsStore.getString(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PrefsStore.putBoolean(key, value)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PrefsStore.getBoolean(key, defaultValue)

    /**
     * This is the same read as getLong(key): a key with no stored value gives 0.
     */
    @JvmStatic
    fun readLong(key: String): Long = PrefsStore.getLong(key, 0L)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = PrefsStore.getLong(key, defaultValue)
}
