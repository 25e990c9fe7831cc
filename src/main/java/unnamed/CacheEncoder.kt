package unnamed

import com.tencent.mmkv.MMKV

/** Another name of the app's key-value store ([PrefsStore]'s MMKV), as the cleaner uses it. */
object CacheEncoder {
    val kv: MMKV
        get() = PrefsStore.store()

    val storage: MMKV
        get() = kv

    fun get(key: String, defaultValue: Boolean): Boolean = PrefsStore.getBoolean(key, defaultValue)
}
