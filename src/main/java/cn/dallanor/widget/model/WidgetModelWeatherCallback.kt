/*
 * Completes every queued request that shares one key when a shared weather fetch finishes.
 * Matching entries are first copied out of WeatherNetModelHelper.pendingRequests, each callback is
 * then notified, and clearPending(key) runs last on every path. A non-null result is stored in
 * PrefsStore as JSON with an expiry timestamp and parsed again for each waiter. A null result
 * falls back to loadCache and fails the waiters only when that also returns nothing.
 */
package cn.dallanor.widget.model

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.obraren.tools.bean.WeatherResourceMapBean
import com.lanbefen.weather.model.WeatherNetModelHelper
import com.lanbefen.weather.model.WeatherNetModelHelper.PendingRequest
import unnamed.NullChecks
import unnamed.PrefsStore
import unnamed.StringDecoder

class WidgetModelWeatherCallback(
    private val key: String,
    private val cacheKey: String,
    private val cacheDuration: Long,
    private val validKey: String,
    private val expireKey: String,
    private val clazz: Class<*>
) : IResponse<Any> {
    
    override fun onFailure(code: String?, msg: String?) {
        // Matches are gathered into a separate list before any callback runs, so notification
        // works on a snapshot and not on the live pending collection.
        val requests = ArrayList<PendingRequest>()
        for (pending in WeatherNetModelHelper.pendingRequests) {
            if (NullChecks.equalsKey(pending.key, key)) {
                requests.add(pending)
            }
        }
        for (request in requests) {
            request.callback.onFailure(StringDecoder.lookup(""), StringDecoder.lookup(""))
        }
        WeatherNetModelHelper.instance.clearPending(key)
    }
    
    override fun onSuccess(data: Any?) {
        val requests = ArrayList<PendingRequest>()
        for (pending in WeatherNetModelHelper.pendingRequests) {
            if (NullChecks.equalsKey(pending.key, key)) {
                requests.add(pending)
            }
        }
        if (data != null) {
            val json = JSON.toJSONString(data)
            PrefsStore.putString(key, json)
            // The expiry is absolute: with cacheDuration 600000 and a current time of 1000, the
            // stored value is 601000.
            val expiry = System.currentTimeMillis() + cacheDuration
            PrefsStore.putLong(cacheKey, expiry)
            
            for (request in requests) {
                // Each waiter gets its own object parsed from the same JSON, and it is cast to
                // WeatherResourceMapBean whatever clazz is.
                request.callback.onSuccess(JSON.parseObject(json, clazz) as WeatherResourceMapBean)
            }
            
            // the log messages below are built but never emitted
            val helper = WeatherNetModelHelper.instance
            helper.logTag
            val validMsg = StringDecoder.lookup("") + requests.size + StringDecoder.lookup("") + validKey
            helper.logTag
            
            val expiryDate = helper.dateFormat.format(System.currentTimeMillis() + cacheDuration)
            val expiryMsg = StringDecoder.lookup("") + expiryDate + StringDecoder.lookup("") + key + StringDecoder.lookup("") + expireKey
        } else {
            val helper = WeatherNetModelHelper.instance
            val cached = helper.loadCache(key, clazz)
            if (cached != null) {
                for (request in requests) {
                    request.callback.onSuccess(cached)
                }
                WeatherNetModelHelper.instance.logTag
                val msg = StringDecoder.lookup("") + key + StringDecoder.lookup("") + expireKey
            } else {
                for (request in requests) {
                    request.callback.onFailure(StringDecoder.lookup(""), StringDecoder.lookup(""))
                }
            }
        }
        // Clearing only after notification keeps these requests matched to the key until every
        // waiter has been called.
        WeatherNetModelHelper.instance.clearPending(key)
    }
}
