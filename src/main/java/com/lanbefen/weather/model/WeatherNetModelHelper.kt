package com.lanbefen.weather.model

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.PrefsStore
import unnamed.StatusBarHelper

/**
 * The cache of the weather resource requests: each request is known by the signature of its full URL; its reply
 * is kept as JSON in the key-value store under that key, and the callbacks of a request still on its way wait in
 * [cacheList] until the reply (WidgetModelWeatherCallback) answers them all.
 */
class WeatherNetModelHelper private constructor() {
    val logTag = "WeatherNetModelHelper"
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /** The callbacks waiting for the reply of the request [key] are answered: they leave the list. */
    fun clearPending(key: String) {
        cacheList.removeAll { it.key == key }
    }

    /** The reply kept under [key], or null where none (or none that parses) is kept. */
    fun <T> loadCache(key: String, clazz: Class<T>): T? {
        val json = PrefsStore.getString(key)
        return if (json.isEmpty()) null else try {
            JSON.parseObject(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /** A callback waiting for the reply of the request [key]. */
    open class PendingRequest(val key: String, callback: IResponse<*>) {
        @Suppress("UNCHECKED_CAST")
        val callback = callback as IResponse<Any?>
    }

    /** A pending callback with the time it was queued. */
    class CacheEntry(key: String, val time: Long, callback: IResponse<*>) : PendingRequest(key, callback)

    companion object {
        @JvmField
        val instance = WeatherNetModelHelper()

        val cacheList: MutableList<CacheEntry> = ArrayList()

        val pendingRequests: List<PendingRequest>
            get() = ArrayList(cacheList)

        fun persist(): WeatherNetModelHelper = instance

        /** The backend address of [path] with the parameters as its query. */
        fun buildUrl(path: String, params: HashMap<String, String>): String =
            StatusBarHelper.buildUrl(path) + params.entries.joinToString("&", "?") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }

        /** The request's key: the MD5 of its URL, in hex. */
        fun sign(url: String): String =
            MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }

        fun getDateFormat(): DateFormat = instance.dateFormat

        fun <T> loadCache(key: String, clazz: Class<T>): T? = instance.loadCache(key, clazz)
    }
}
