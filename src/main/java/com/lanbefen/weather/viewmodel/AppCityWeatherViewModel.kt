/*
 * Serves a forty-day weather report for a city, preferring a locally stored copy and falling back
 * to a network fetch. loadFortyDayReport reads the cached JSON and its save time from PrefsStore,
 * both keyed by a prefix plus the city id, and decides whether that copy can be served. Otherwise
 * WeatherRepository fetches the report, and cacheReport stores any non-null result together with a
 * fresh timestamp. Each outcome reaches the caller through the optional callback and through
 * reportLiveData, a read-only view of the private holder.
 */
package com.lanbefen.weather.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.NetworkUtils
import com.telravik.tool.network.response.IResponse
import com.tools.bus.NullProtectedUnPeekLiveData
import com.lanbefen.weather.fortydays.net.bean.MoJiFortyDayWeatherReport
import com.lanbefen.weather.model.bean.WeatherPageDataBean
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.DebugConfig
import unnamed.PrefsStore
import unnamed.StringDecoder
import unnamed.WeatherRepository

class AppCityWeatherViewModel : ViewModel() {

    private val weatherPageLiveData = NullProtectedUnPeekLiveData<WeatherPageDataBean>(true)

    private val dateFormat =
        SimpleDateFormat(StringDecoder.lookup(""), Locale.getDefault())

    private val fortyDayReportLiveData =
        NullProtectedUnPeekLiveData<MoJiFortyDayWeatherReport>(true)

    companion object{
        private val STATIC_TEXT = StringDecoder.lookup("")

        // Results are discarded
        init {
            StringDecoder.lookup("")
            StringDecoder.lookup("")
        }

        private val TIME_KEY_PREFIX = StringDecoder.lookup("")

        private val DATA_KEY_PREFIX = StringDecoder.lookup("")

        // Results are discarded
        init {
            StringDecoder.lookup("")
            StringDecoder.lookup("")
            DebugConfig.isDebug()
        }

        // How long a cached report counts as fresh: 5000 ms in debug builds, otherwise 30 * 60 *
        // 1000 = 1,800,000 ms, i.e. 30 minutes. For example, in a release build a report saved 20
        // minutes ago (1,200,000 ms) is still served from cache.
        private var cacheExpiryMillis: Int = if (DebugConfig.isDebug()) 5000 else 30 * 60 * 1000

        /** The code of the city whose page is shown. */
        @JvmField
        var cityKey: String = ""

    }

    val reportLiveData: LiveData<MoJiFortyDayWeatherReport> = fortyDayReportLiveData

    /**
     * Returns null when PrefsStore holds an empty string for the city's data key. Otherwise it
     * returns the report that fastjson parses from the stored JSON.
     */
    private fun readCachedReport(cityId: String): MoJiFortyDayWeatherReport? {
        val key = DATA_KEY_PREFIX + cityId
        var report: MoJiFortyDayWeatherReport? = null
        val jsonData: String = PrefsStore.getString(key)
        if (jsonData.isNotEmpty()) {
            val cachedData: MoJiFortyDayWeatherReport? = JSON.parseObject(
                jsonData,
                MoJiFortyDayWeatherReport::class.java
            )
            report = cachedData
        }
        return report
    }

    private fun getCacheTimestamp(cityId: String): Long {
        val key = TIME_KEY_PREFIX + cityId
        return PrefsStore.getLong(key)
    }

    private fun saveCacheTimestamp(cityId: String) {
        val key = TIME_KEY_PREFIX + cityId
        PrefsStore.putLong(key, System.currentTimeMillis())
    }

    private fun writeReportToCache(cityId: String, report: MoJiFortyDayWeatherReport) {
        val key = DATA_KEY_PREFIX + cityId
        PrefsStore.putString(key, JSON.toJSONString(report))
    }

    fun loadFortyDayReport(
        cityId: String,
        forceRefresh: Boolean = false,
        callback: ((MoJiFortyDayWeatherReport?) -> Unit)? = null
    ) {
        // Without a cached report, control goes straight to the network fetch, whatever
        // forceRefresh or connectivity say.
        val cachedReport = readCachedReport(cityId)
        cachedReport?.let {
            val cacheTime = getCacheTimestamp(cityId)
            val now = System.currentTimeMillis()
            var cacheAge: Long = now - cacheTime
            // A timestamp in the future resets the stored time
            cacheAge = if (cacheAge < 0) {
                val t = System.currentTimeMillis()
                saveCacheTimestamp(cityId)
                t
            } else {
                cacheAge
            }

            // Offline, or cache still fresh and no forced refresh: serve the cached report
            if (!NetworkUtils.isConnected() || cacheAge < cacheExpiryMillis && !forceRefresh) {
                val msg = StringDecoder.lookup("") + cityId + StringDecoder.lookup("") + dateFormat.format(
                    cacheTime
                )
                callback?.invoke(it)
                fortyDayReportLiveData.postValue(it)
                return
            }
        }
        val logMessage = StringDecoder.lookup("") + cityId + StringDecoder.lookup("")

        WeatherRepository.getInstance().fetchFortyDayReport(
            cityId,
            object : IResponse<MoJiFortyDayWeatherReport> {
                // A failure delivers null through both the callback and the LiveData, so observers
                // must handle a null report.
                override fun onFailure(code: String?, msg: String?) {
                    callback?.invoke(null)
                    fortyDayReportLiveData.postValue(null)

                }

                override fun onSuccess(result: MoJiFortyDayWeatherReport?) {
                    // A null success result is not cached, but it is still passed to the callback
                    // and posted, the same as a failure.
                    if (result != null) {
                        cacheReport(cityId, result)
                    }
                    callback?.invoke(result)
                    fortyDayReportLiveData.postValue(result)
                }
            })
    }

    /**
     * Replaces the city's stored JSON and stamps it with the current time. This restarts the
     * freshness window that loadFortyDayReport checks against cacheExpiryMillis.
     */
    fun cacheReport(cityId: String, result: MoJiFortyDayWeatherReport) {
        writeReportToCache(cityId, result)
        saveCacheTimestamp(cityId)
    }
}
