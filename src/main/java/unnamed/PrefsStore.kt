package unnamed

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store (MMKV). PreferenceStore, CacheStore, DefaultMmkv and DataUtils are other names of it
 * in the code and hand on to it.
 */
object PrefsStore {
    private var storeId: String = ""

    internal fun store(): MMKV = if (storeId.isEmpty()) MMKV.defaultMMKV() else MMKV.mmkvWithID(storeId)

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
    fun putInt(key: String, value: Int) {
        store().encode(key, value)
    }

    /** A property kept in the store under [key] (a String, Int, Long or Boolean), [defaultValue] until first set. */
    operator fun <T> invoke(key: String, defaultValue: T): Pref<T> = Pref(key, defaultValue)

    class Pref<T>(private val key: String, private val defaultValue: T) {
        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): T = when (defaultValue) {
            is String -> getString(key, defaultValue)
            is Int -> store().decodeInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            else -> throw IllegalArgumentException(key)
        } as T

        operator fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: T) {
            when (value) {
                is String -> putString(key, value)
                is Int -> store().encode(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw IllegalArgumentException(key)
            }
        }
    }

    @JvmStatic
    fun getLong(key: String): Long = getLong(key, 0L)

    @JvmStatic
    fun getString(key: String): String = getString(key, "")

    /** The object kept as JSON under [key]; null where none (or none that parses) is kept. */
    @JvmStatic
    fun <T> getObject(key: String, type: Class<T>): T? = try {
        com.alibaba.fastjson.JSON.parseObject(getString(key), type)
    } catch (e: Exception) {
        null
    }

    /** A time (milliseconds) kept under [key], 0 where none. */
    @JvmStatic
    fun getTime(key: String): Long = getLong(key, 0L)

    /** The object kept as JSON under [key] (getObject), or null. */
    @JvmStatic
    fun <T> get(key: String, type: Class<T>): T? = getObject(key, type)

    @JvmStatic
    fun putObject(key: String, value: Any) {
        putString(key, com.alibaba.fastjson.JSON.toJSONString(value))
    }

    /** Records, under [key], the screen ([activity]) that opens a page. */
    @JvmStatic
    fun openPage(activity: android.app.Activity, key: String) {
        putString(key, activity.javaClass.name)
    }
}
