package unnamed

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store (MMKV). PreferenceStore, CacheStore, DefaultMmkv and DataUtils are other names of it
 * in the code and hand on to it.
 */
object PrefsStore {
    private var storeId: String = ""

    private fun store(): MMKV = if (storeId.isEmpty()) MMKV.defaultMMKV() else MMKV.mmkvWithID(storeId)

    /** Keeps the values from now on in the store of the given id (the default store for an empty id). */
    @JvmStatic
    fun load(id: String) {
        storeId = id
    }

    @JvmStatic
    fun put(key: String, value: Long) {
        putLong(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        store().encode(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = store().decodeLong(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        store().encode(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = store().decodeBool(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String) {
        store().encode(key, value)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = store().decodeString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun remove(key: String) {
        store().removeValueForKey(key)
    }

    @JvmStatic
    fun getLong(key: String): Long = getLong(key, 0L)

    @JvmStatic
    fun getString(key: String): String = getString(key, "")
}
