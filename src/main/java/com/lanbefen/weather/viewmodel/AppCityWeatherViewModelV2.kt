/*
 * Loads weather data for an address and publishes it through LiveData holders and callbacks.
 * fetchForecastValues reads a JSON list of doubles from PrefsStore and returns it when the device
 * is offline or the cache is younger than cacheValidMillis; otherwise it asks AdRequester and
 * stores a non-null result with a fresh timestamp. loadPageData requests page data, retrying on
 * failure, and tracks the first outcome through EventTracker2 only while refreshing is false and
 * retryCount is 0. On success it records sun times into AdState maps and may post the bean as a
 * sticky EventBus event. The companion flag fallbackUsed is shared by every instance, so one final
 * failure stops later sticky posts.
 */
package com.lanbefen.weather.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.network.response.IResponse
import com.tools.bus.NullProtectedUnPeekLiveData
import com.obraren.tools.bean.WForecast40DayWeathersBean
import com.obraren.tools.bean.WPageDataBean
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.AdRequester
import unnamed.AdState
import unnamed.AppStateHolder
import unnamed.EventTracker2
import unnamed.ForecastApi
import unnamed.ForecastDayRules
import unnamed.NullChecks
import unnamed.PreferenceHolder
import unnamed.PrefsStore
import unnamed.StringDecoder

class AppCityWeatherViewModelV2 : ViewModel() {

    /**
     * Mutable holder that receives the page bean, or null after the final failed retry; outside
     * code reads it only through the read-only view returned by getPageLiveData.
     */
    private val pageData = NullProtectedUnPeekLiveData<WPageDataBean>(true)
    private val pageDataView: LiveData<WPageDataBean> = pageData

    init {
        SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    }
    /**
     * Receives the bean on success and null on failure, so observers see both outcomes.
     */
    private val forecastData = NullProtectedUnPeekLiveData<WForecast40DayWeathersBean>(true)
    val forecastView: LiveData<WForecast40DayWeathersBean> = forecastData

    /**
     * Starts at -1, and the tracking branches in loadPageData run only while it equals 0.
     */
    var retryCount = -1

    /**
     * Both outcomes invoke the callback first and then post to forecastData; postValue lets the
     * response arrive on any thread, with observers notified on the main thread.
     */
    fun loadForecast40Day(
        address: String,
        isFromContent: Boolean = false,
        days: Int,
        callback: ((WForecast40DayWeathersBean?) -> Unit)? = null
    ) {
        ForecastApi.instance.fetchForecast40Day(address, days, object : IResponse<WForecast40DayWeathersBean> {
            override fun onFailure(code: String?, msg: String?) {
                callback?.invoke(null)
                forecastData.postValue(null)
            }

            override fun onSuccess(bean: WForecast40DayWeathersBean?) {
                callback?.invoke(bean)
                forecastData.postValue(bean)
            }
        })
    }
    fun getPageLiveData(): LiveData<WPageDataBean> {
        return pageDataView
    }
    /**
     * Returns the timestamp in milliseconds that updateCacheTime stored for this address.
     */
    fun getCacheTime(address: String): Long {
        val key = NullChecks.buildKey(cachePrefix, address)
        return PrefsStore.getLong(key)
    }

    /**
     * Stores the list as a fastjson array string under a key built from forecastPrefix and the
     * address.
     */
    private fun saveForecastJson(address: String, values: List<Double>) {
        val key = NullChecks.buildKey(forecastPrefix, address)
        PrefsStore.putString(key, JSON.toJSONString(values))
    }

    private fun updateCacheTime(address: String) {
        val key = NullChecks.buildKey(cachePrefix, address)
        PrefsStore.putLong(key, System.currentTimeMillis())
    }

    /**
     * An empty stored string yields null, which fetchForecastValues treats as a cache miss.
     */
    private fun readCachedForecast(address: String): List<Double>? {
        val key = NullChecks.buildKey(forecastPrefix, address)
        val content = PrefsStore.getString(key)
        return if (content.isNotEmpty()) {
            JSON.parseArray(content, Double::class.java)
        } else null
    }

    /**
     * Called only after a non-null network result, so the timestamp always matches freshly written
     * values.
     */
    private fun cacheForecastAndStamp(address: String, values: List<Double>) {
        saveForecastJson(address, values)
        updateCacheTime(address)
    }
    /**
     * Example: with a cache written 20 s ago, a connection, and isFromContent false, 20000 < 30000
     * returns the cache; at 40 s, or with isFromContent true, it fetches. With no cache it fetches
     * even when offline.
     */
    fun fetchForecastValues(
        address: String,
        isFromContent: Boolean,
        callback: ((List<Double>?) -> Unit)?
    ) {
        val cached = readCachedForecast(address)
        if (cached != null) {
            val lastUpdate = getCacheTime(address)
            var diff = System.currentTimeMillis() - lastUpdate
            if (diff < 0) {
                // Clock moved backwards: treat the cache as expired and restamp it.
                diff = System.currentTimeMillis()
                updateCacheTime(address)
            }
            // && binds tighter than ||, so the cache is used when offline, or when it is fresh and
            // the call is not from content.
            if (!NetworkUtils.isConnected() || diff < cacheValidMillis && !isFromContent) {
                callback?.invoke(cached)
                return
            }
        }
        // On failure the callback gets null; the cached list is not offered as a fallback.
        AdRequester.getInstance().fetchForecast(address, object : IResponse<List<Double>> {
            override fun onFailure(code: String, msg: String?) {
                callback?.invoke(null)
            }

            // A null list reaches the callback without touching the stored cache.
            override fun onSuccess(list: List<Double>?) {
                if (list != null) {
                    cacheForecastAndStamp(address, list)
                }
                callback?.invoke(list)
            }
        })
    }

    /**
     * Set true after the first tracked outcome, so later loads skip tracking.
     */
    var refreshing = false

    /**
     * The default retryNum of 1 allows two requests in total. The cacheValidMillis parameter
     * shadows the companion value and is only passed on to retries.
     */
    fun loadPageData(
        address: String,
        isFromContent: Boolean = false,
        callback: ((WPageDataBean?) -> Unit)? = null,
        retryNum: Int = 1,
        pageCode: String = emptyString,
        cacheValidMillis: Int = AppCityWeatherViewModelV2.cacheValidMillis
    ) {
        AdRequester.getInstance().fetchPageData(
            address,
            pageCode,
            object : IResponse<WPageDataBean> {
                override fun onFailure(code: String, msg: String?) {
                    // Example: retryNum 1 fails, recurses with 0, fails again, and falls into the
                    // final branch.
                    if (retryNum > 0) {
                        StringDecoder.decode("")
                        NullChecks.buildKey(StringDecoder.decode(""), retryNum)
                        loadPageData(address, isFromContent, callback, retryNum - 1, pageCode, cacheValidMillis)
                    } else {
                        // Report the failure only once, for the first request.
                        if (!refreshing && retryCount == 0) {
                            EventTracker2.track(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                AdState.adUnitId,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(if (AppStateHolder.instance.isAppInForeground(Utils.getApp())) "" else ""),
                                StringDecoder.decode(""),
                                code
                            )
                            refreshing = true
                        }
                        // Callers and observers both get null, and the shared fallbackUsed flag
                        // now blocks sticky posts for every instance.
                        callback?.invoke(null)
                        pageData.postValue(null)
                        fallbackUsed = true
                    }
                }

                override fun onSuccess(bean: WPageDataBean?) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    // The event sent depends on whether the bean is null.
                    if (!refreshing && retryCount == 0) {
                        if (bean != null) {
                            EventTracker2.track(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                AdState.adUnitId,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                if (AppStateHolder.instance.isAppInForeground(Utils.getApp())) StringDecoder.decode("") else StringDecoder.decode("")
                            )
                        } else {
                            EventTracker2.track(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                AdState.adUnitId,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                if (AppStateHolder.instance.isAppInForeground(Utils.getApp())) StringDecoder.decode("") else StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        }
                        refreshing = true
                    }
                    // Sun times are recorded only for a non-null bean.
                    if (bean != null) {
                        saveSunTimes(address, bean)
                    }
                    callback?.invoke(bean)
                    // A sticky post lets subscribers that register later still receive the latest
                    // bean. It is skipped once any load has failed finally, or when
                    // PreferenceHolder reports isAdFree.
                    if (!fallbackUsed) {
                        if (bean != null && !PreferenceHolder.getInstance().isAdFree) {
                            EventBus.getDefault().postSticky(bean)
                        }
                    }
                    // A null bean is also posted, replacing the previous page data for observers.
                    pageData.postValue(bean)
                }
            }
        )
    }
    /**
     * Writes both AdState maps keyed by address; when realTimeWeather is null the existing entries
     * stay unchanged.
     */
    private fun saveSunTimes(address: String, bean: WPageDataBean) {
        val rt = bean.realTimeWeather
        if (rt != null) {
            AdState.sunTimes[address] = ForecastDayRules.sunTimeValue(
                rt.sunriseTime, rt.sunsetTime
            )
            AdState.sunsetTimes[address] = ForecastDayRules.sunsetValue(rt.sunsetTime)
        }
    }

    companion object {
        @JvmField
        var fallbackUsed = false

        init {
            StringDecoder.decode("")
        }

        /**
         * Prefixes passed with the address to NullChecks.buildKey to form the timestamp and
         * forecast preference keys.
         */
        @JvmField
        val cachePrefix: String = StringDecoder.decode("")

        @JvmField
        val forecastPrefix: String = StringDecoder.decode("")

        /**
         * Freshness window of 30000 ms, that is 30 seconds, also the default for loadPageData's
         * parameter.
         */
        val cacheValidMillis: Int = 30000
        val emptyString: String = StringDecoder.decode("")
    }
}
