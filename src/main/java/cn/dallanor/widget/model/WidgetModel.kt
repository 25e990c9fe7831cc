/*
 * WidgetModel is a process-wide singleton that gives weather widgets a city, page data, display
 * resources and a remote resource map. loadWeather and loadRealtime first resolve a city through
 * loadCityInfo, then ask the shared viewModel for page data for that city's code. loadCityInfo
 * tries the device location when a permission is granted and otherwise falls back to locateCity.
 * The mutable fields are the shared state: fetchTime gates reuse of a caller's city, and pageData
 * with lastFetchTime form the short-lived cache that loadRealtime reads. getWeatherName,
 * getWeatherDrawable, getWidgetIcon and getPinIcon share one code-dispatch table.
 * fetchWeatherResourceMap queues duplicate callers, serves a cached copy while its stored expiry
 * is valid, and otherwise starts a network request.
 */
package cn.dallanor.widget.model

import android.content.Context
import cn.dallanor.widget.R
import com.blankj.utilcode.util.PermissionUtils
import com.obraren.tools.bean.FlowPushBean
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.bean.WeatherResourceMapBean
import com.lanbefen.database.bean.CityInfo
import com.obraren.location.bean.LocationModel
import com.lanbefen.weather.model.WeatherNetModelHelper
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppSettings
import unnamed.CityInfoService
import unnamed.ForecastApi
import unnamed.ForecastDayRules
import unnamed.JsonBody
import unnamed.LocationCache
import unnamed.LocationListener
import unnamed.LocationRepository
import unnamed.PrefsStore
import unnamed.RequestFactory
import unnamed.StringDecoder
import unnamed.UrlBuilder

object WidgetModel {

    /**
     * One view-model instance serves every page-data request in this object, so loadWeather and
     * loadRealtime share whatever state it keeps.
     */
    private val viewModel = AppCityWeatherViewModelV2()
    /**
     * Milliseconds for which loadRealtime reuses pageData. Debug builds use 30 * 1000 = 30,000 ms
     * (30 s); other builds use 15 * 60 * 1000 = 900,000 ms (15 min).
     */
    private val cacheInterval = (if (AppSettings.isDebugBuild()) 3 * 10 else 15 * 60) * 1000
    /**
     * Milliseconds, counted from fetchTime, during which loadCityInfo hands back the caller's city
     * without locating again. Debug builds use 30,000 ms; other builds use 1000 * 1800 = 1,800,000
     * ms (30 min).
     */
    private val validInterval = 1000 * if (AppSettings.isDebugBuild()) 3 * 10 else 30 * 60
    /**
     * 3 * 60 * 60 * 1000 = 10,800,000 ms (3 h) as a Long. It is the furthest ahead a stored
     * resource-map expiry may lie and still count as valid, and it is also passed to the network
     * callback.
     */
    private val expireTime = 3 * 60 * 60 * 1000L

    /**
     * The city last resolved by loadWeather or loadRealtime. It is assigned inside their
     * callbacks, so it stays null until the first city arrives.
     */
    var cityInfo: CityInfo? = null
    /**
     * Cached page data that loadRealtime reuses while it is younger than cacheInterval, measured
     * from lastFetchTime.
     */
    var pageData: WPageDataBean? = null
    /**
     * 15 * 60 * 1000 = 900,000 ms, passed unchanged as the last argument to every loadPageData
     * call here.
     */
    val refreshInterval = 15 * 60 * 1000
    /**
     * Time stamp paired with pageData. At 0 it makes any non-null pageData look stale in every
     * build, because the current epoch time minus 0 far exceeds cacheInterval.
     */
    var lastFetchTime: Long = 0
    /**
     * Set only in onLocated. While it is 0, the reuse check in loadCityInfo fails for any
     * passed-in city, so a city is reused only after a successful location fix.
     */
    var fetchTime: Long = 0

    /**
     * The lock is on the WidgetModel object and lasts only while this body runs. A listener method
     * invoked after the method has returned runs without it.
     */
    @Synchronized
    @JvmStatic
    fun loadCityInfo(context: Context, cityInfo: CityInfo?, callback: (CityInfo) -> Unit) {
        val currentTime = System.currentTimeMillis()
        // Reuse needs both a non-null city and a recent fix. For example, with fetchTime =
        // 1,000,000 and now = 1,900,000, the gap of 900,000 is below 1,800,000 in a release build,
        // so the same city is returned at once. A null city always goes on to locate.
        if (cityInfo != null && currentTime - fetchTime < validInterval) {
            callback(cityInfo)
            return
        }
        // Without the permission named by the decoded string, device location is skipped entirely
        // and the city comes from CityInfoService.
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            locateCity(context, callback)
            return
        }

        try {
            // A cancel, an error or a synchronous exception all take the same fallback,
            // locateCity, so each attempt ends on either the device-location path or the service
            // path.
            LocationRepository.forContext(context).requestLocation(object : LocationListener {
                override fun onCancel() {
                    locateCity(context, callback)
                }

                override fun onError(error: String?) {
                    locateCity(context, callback)
                }

                // The locationModel argument is ignored and the city is built from
                // LocationCache.location. If that cache is null, each setter receives null through
                // the safe call.
                override fun onLocated(locationModel: LocationModel?) {
                    val location = LocationCache.location
                    // Recording the fix time here lets a later call within validInterval skip
                    // locating, provided the caller passes the city back in.
                    fetchTime = System.currentTimeMillis()
                    // Only the code, name, province and district are filled in. Every other
                    // CityInfo field keeps its default from the no-argument constructor.
                    var city = CityInfo()
                    city.setCityCode(location?.adCode)
                    city.setName__cn(location?.poiName)
                    city.setProvince(location?.province)
                    city.setDistrict_cn(location?.district)
                    callback(city)
                }

            })
        } catch (e: Exception) {
            // Any exception from creating the repository or starting the request lands here, and
            // the city then comes from the service instead.
            locateCity(context, callback)
        }
    }

    /**
     * Resolves a city, stores it in cityInfo, then always requests fresh page data with the
     * caller's type. Unlike loadRealtime, it never consults pageData.
     */
    fun loadWeather(
        context: Context,
        cityInfo: CityInfo?,
        type: String,
        callback: (WPageDataBean, CityInfo) -> Unit
    ) {
        loadCityInfo(context, cityInfo) { city ->
            this@WidgetModel.cityInfo = city
            // The wrapper receives both the forwarding lambda and the resolved city. The lambda
            // passes bean and info straight to the caller and returns Unit to fit the wrapper's
            // function type.
            viewModel.loadPageData(
                city.cityCode,
                false,
                WidgetModelRealtimeCallback({ bean, info -> callback(bean, info); Unit }, city),
                1,
                type,
                refreshInterval
            )
        }
    }

    // Codes are matched by hash first, then by exact value.
    fun getWeatherName(weatherCode: String): String {
        // Read once per call and used only by the four branches that return different text by day
        // and night.
        val islightNightMode = ForecastDayRules.isNight()
        // Each branch confirms the exact text after the hash matches. A code that shares a
        // branch's hash but differs in text returns that branch's mismatch value, and any hash
        // outside the table returns the else value.
        when (weatherCode.hashCode()) {
            -1877357245 -> {
                // This branch has no return after its check. An exact match therefore leaves the
                // when and ends at the final return below.
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
            }
            -616912700 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            -47687055 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            69790 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            2110130 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            2209756 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            2537604 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            2664456 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            64208429 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                // One of the day/night pairs, chosen by the night flag read at the top.
                return if (islightNightMode) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            }
            305717133 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            306014525 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            306057004 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            675785344 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    // Like the first branch, an exact match here falls out of the when to the
                    // final return.
                    return StringDecoder.decode("")
                }
            }
            899112444 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            914632608 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            914930000 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            914972479 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            1516967530 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return if (islightNightMode) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            }
            1665536330 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            1665578809 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            1821341542 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return if (islightNightMode) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            }
            1842989692 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            1843287084 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            1843329563 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            1888272453 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return StringDecoder.decode("")
            }
            1990778084 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return StringDecoder.decode("")
                }
                return if (islightNightMode) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            }

            else -> {
                return StringDecoder.decode("")
            }
        }
        // Reached only by an exact match in the two branches without their own return, hashes
        // -1877357245 and 675785344.
        return StringDecoder.decode("")
    }

    /**
     * Uses the same dispatch as getWeatherName, but the caller supplies the night flag. Here three
     * branches fall through on an exact match, hashes -1877357245, 675785344 and 899112444, so
     * they end at the cloudy day/night pair. Mismatches and unknown codes get wm_na.
     */
    fun getWeatherDrawable(weatherCode: String, islightNightMode: Boolean): Int {
        when (weatherCode.hashCode()) {
            -1877357245 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
            }
            -616912700 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_thunder
            }
            -47687055 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_snow_rain
            }
            69790 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_foggy
            }
            2110130 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_sand
            }
            2209756 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_hail
            }
            2537604 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_sand
            }
            2664456 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_wind
            }
            64208429 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                // The three day/night branches choose between the same two sunny drawables, so for
                // this table they differ only in their hash.
                return if (islightNightMode) {
                    R.drawable.wm_sunny_night
                } else {
                    R.drawable.wm_sunny_day
                }
            }
            305717133 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_foggy
            }
            306014525 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_light_rain
            }
            306057004 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_snow
            }
            675785344 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
            }
            899112444 -> {
                // Unlike getWeatherName, where this hash has its own return, an exact match here
                // falls through to the cloudy day/night choice.
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
            }
            914632608 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_foggy
            }
            914930000 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_moderate_rain
            }
            914972479 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_snow
            }
            1516967530 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return if (islightNightMode) {
                    R.drawable.wm_sunny_night
                } else {
                    R.drawable.wm_sunny_day
                }
            }
            1665536330 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_heavy_rain
            }
            1665578809 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_snow
            }
            1821341542 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return if (islightNightMode) {
                    R.drawable.wm_sunny_night
                } else {
                    R.drawable.wm_sunny_day
                }
            }
            1842989692 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_foggy
            }
            1843287084 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_heavy_rain
            }
            1843329563 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_snow
            }
            1888272453 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_thunder
            }
            1990778084 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.wm_na
                }
                return R.drawable.wm_overcast
            }

            else -> {
                return R.drawable.wm_na
            }
        }
        // For example, an exact match on hash 899112444 with the flag set to true returns
        // wm_cloudy_night here.
        return if (islightNightMode) {
            R.drawable.wm_cloudy_night
        } else {
            R.drawable.wm_cloudy_day
        }
    }

    /**
     * The three fall-through hashes match getWeatherDrawable and end at the partly-cloudy pair.
     * Mismatches and unknown codes get w_1x1_cloudy, which is also what hash 1990778084 returns on
     * an exact match, so the caller cannot tell those cases apart from the result.
     */
    fun getWidgetIcon(weatherCode: String, islightNightMode: Boolean): Int {
        when (weatherCode.hashCode()) {
            -1877357245 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
            }
            -616912700 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_thunder
            }
            -47687055 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_rain_snow
            }
            69790 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_fog
            }
            2110130 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_sand
            }
            2209756 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_hail
            }
            2537604 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_sand
            }
            2664456 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_wind
            }
            64208429 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return if (islightNightMode) {
                    R.drawable.w_1x1_clear_night
                } else {
                    R.drawable.w_1x1_clear_day
                }
            }
            305717133 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_fog
            }
            306014525 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_rain
            }
            306057004 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_snow
            }
            675785344 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
            }
            899112444 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
            }
            914632608 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_fog
            }
            914930000 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_rain
            }
            914972479 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_snow
            }
            1516967530 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return if (islightNightMode) {
                    R.drawable.w_1x1_clear_night
                } else {
                    R.drawable.w_1x1_clear_day
                }
            }
            1665536330 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_rain
            }
            1665578809 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_snow
            }
            1821341542 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return if (islightNightMode) {
                    R.drawable.w_1x1_clear_night
                } else {
                    R.drawable.w_1x1_clear_day
                }
            }
            1842989692 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_fog
            }
            1843287084 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_rain
            }
            1843329563 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_snow
            }
            1888272453 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                // This is the only branch that maps to the thunder-rain icon, while hash
                // -616912700 maps to plain thunder.
                return R.drawable.w_1x1_thunder_rain
            }
            1990778084 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.w_1x1_cloudy
                }
                return R.drawable.w_1x1_cloudy
            }

            else -> {
                return R.drawable.w_1x1_cloudy
            }
        }
        // Reached only for exact matches on hashes -1877357245, 675785344 and 899112444.
        return if (islightNightMode) {
            R.drawable.w_1x1_partly_cloudy_night
        } else {
            R.drawable.w_1x1_partly_cloudy_day
        }
    }

    /**
     * This table has no day/night parameter, so the three branches that are split by time of day
     * elsewhere all return widget_pin_clear. Mismatches and unknown codes get widget_pin_unkonw,
     * and the three fall-through hashes end at widget_pin_partly_cloudy.
     */
    fun getPinIcon(weatherCode: String): Int {
        when (weatherCode.hashCode()) {
            -1877357245 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
            }
            -616912700 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_thunder
            }
            -47687055 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_rain_with_snow
            }
            69790 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_fog
            }
            2110130 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_sand
            }
            2209756 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_hail
            }
            2537604 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_sand
            }
            2664456 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_wind
            }
            64208429 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_clear
            }
            305717133 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_fog
            }
            306014525 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_light_rain
            }
            306057004 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_snow
            }
            675785344 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
            }
            899112444 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
            }
            914632608 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_fog
            }
            914930000 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_moderate_rain
            }
            914972479 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_snow
            }
            1516967530 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_clear
            }
            1665536330 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_heavy_rain
            }
            1665578809 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_snow
            }
            1821341542 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_clear
            }
            1842989692 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_fog
            }
            1843287084 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_heavy_rain
            }
            1843329563 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_snow
            }
            1888272453 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_thunder
            }
            1990778084 -> {
                if (weatherCode != StringDecoder.decode("")) {
                    return R.drawable.widget_pin_unkonw
                }
                return R.drawable.widget_pin_cloudy
            }

            else -> {
                return R.drawable.widget_pin_unkonw
            }
        }
        // Reached only by an exact match in the three branches that have no return of their own.
        return R.drawable.widget_pin_partly_cloudy
    }

    /**
     * The callback receives the bean as the wrapper delivers it, null included, and the lambda
     * returns Unit to fit the wrapper's function type.
     */
    fun loadFlowPush(callback: (FlowPushBean?) -> Unit) {
        ForecastApi.fetchFlowPush(WidgetModelFlowPushCallback { callback(it); Unit })
    }

    /**
     * A linear scan that returns the download URL of the first entry whose modelValue equals type.
     * When a value appears more than once, the earlier entry wins. A null map, a null list or no
     * match all give "".
     */
    fun getSolarTermsPictureUrl(resource: WeatherResourceMapBean, type: String): String {
        val weatherResourceMap = resource.weatherResourceMap
        if (weatherResourceMap != null) {
            val solarTermsPicture = weatherResourceMap.solarTermsPicture
            if (solarTermsPicture != null) {
                for (solarTerms in solarTermsPicture) {
                    if (type == solarTerms.modelValue) {
                        return solarTerms.downloadUrl
                    }
                }
            }
        }
        return ""
    }

    /**
     * All the work is delegated to fetchWeatherResourceMap, so this call shares its queuing and
     * caching. How desc and the type are taken from the resource map is left to
     * SolarTermsCallback.
     */
    fun getNextSolarTerms(callback: (desc: String, solarTermsType: String) -> Unit) {
        fetchWeatherResourceMap(SolarTermsCallback(callback))
    }

    /**
     * Delivers the resource map on one of three paths. If the same request is already in flight,
     * the callback is queued. If a valid cached copy exists, the callback is invoked before this
     * method returns. Otherwise the callback is queued and a network request is sent. The cache
     * key comes from signing the URL built with the JSON body, so identical bodies share a key.
     */
    fun fetchWeatherResourceMap(callback: (WeatherResourceMapBean?) -> Unit) {
        try {
            // The body is a one-element JSON array under one key plus one string pair, both fixed.
            // That keeps the body, and so the cache key, the same on every call.
            val weatherResourceTypeList = JSONArray()
            weatherResourceTypeList.put(StringDecoder.decode(""))
            val bodyContent = JSONObject()
            bodyContent.put(StringDecoder.decode(""), StringDecoder.decode(""))
            bodyContent.put(StringDecoder.decode(""), weatherResourceTypeList)
            val url = StringDecoder.decode("")
            // This single wrapper is either invoked on a cache hit or stored in a CacheEntry so it
            // can be called when a response arrives.
            val responseCallback = WidgetModelResourceCallback { callback(it); Unit }
            // The whole body is sent as one string parameter. It is used only to build the signed
            // URL behind the cache key, while the network call below sends bodyContent itself.
            val params = hashMapOf(StringDecoder.decode("") to bodyContent.toString())
            WeatherNetModelHelper.persist()
            StringDecoder.decode("")
            val requestUrl = WeatherNetModelHelper.buildUrl(url, params)
            val cacheKey = WeatherNetModelHelper.sign(requestUrl)
            // The expiry time in PrefsStore is kept under this derived key, separate from the
            // cached response stored under cacheKey.
            val expireKey = cacheKey + StringDecoder.decode("")
            val currentTime = System.currentTimeMillis()
            val cachedData = WeatherNetModelHelper.cacheList
            // The block yields true when the request is already handled, either queued behind an
            // in-flight request or answered from cache. It yields false when a network request
            // must be started.
            val handled = run {
                if (cachedData.isNotEmpty()) {
                    val existData = ArrayList<WeatherNetModelHelper.CacheEntry>()
                    val iterator = cachedData.iterator()
                    while (iterator.hasNext()) {
                        val it = iterator.next()
                        // An entry counts as in flight for 90,000 ms (90 s). For example, an entry
                        // made at t = 0 blocks a new request at t = 60,000 but is ignored at t =
                        // 95,000.
                        if (it.key == cacheKey && currentTime - it.time < 90000L) {
                            existData.add(it)
                        }
                    }
                    // The same request is still pending: only queue the callback
                    if (existData.isNotEmpty()) {
                        // This is the same list that was just scanned. The caller's callback is
                        // added under the same key, and no second request is sent.
                        val pending = WeatherNetModelHelper.cacheList
                        pending.add(WeatherNetModelHelper.CacheEntry(cacheKey, currentTime, responseCallback))
                        WeatherNetModelHelper.persist()
                        val pendingLog = StringDecoder.decode("") +
                            pending.size +
                            StringDecoder.decode("") +
                            requestUrl
                        return@run true
                    }
                }
                // The cached copy is valid only if its expiry is still ahead and at most
                // expireTime away. For example, with now = 1,000,000 and expireAt = 5,000,000 it
                // is valid. An expireAt more than 3 h past the current time fails the second test,
                // so a far-future stored value is not trusted.
                val expireAt = PrefsStore.getLong(expireKey)
                val deadline = System.currentTimeMillis() + expireTime
                val isValid = currentTime < expireAt && expireAt <= deadline
                WeatherNetModelHelper.persist()
                val cacheLog = StringDecoder.decode("") +
                    WeatherNetModelHelper.getDateFormat().format(expireAt) +
                    StringDecoder.decode("") +
                    WeatherNetModelHelper.getDateFormat().format(deadline) +
                    StringDecoder.decode("") +
                    isValid +
                    StringDecoder.decode("") +
                    cacheKey +
                    StringDecoder.decode("") +
                    requestUrl
                // A valid expiry alone is not enough: loadCache may still return null, and that is
                // handled as a miss.
                val responseBean = if (isValid) {
                    WeatherNetModelHelper.loadCache(cacheKey, WeatherResourceMapBean::class.java)
                } else {
                    null
                }
                // On a hit the callback runs on the calling thread before this method returns, and
                // inside the try block.
                if (responseBean != null) {
                    responseCallback.onSuccess(responseBean)
                    WeatherNetModelHelper.persist()
                    val hitLog = StringDecoder.decode("") +
                        cacheKey +
                        StringDecoder.decode("") +
                        requestUrl
                    true
                } else {
                    // The callback is registered before the request goes out, so another call with
                    // the same key within 90 s queues behind this one instead of sending again.
                    val pending = WeatherNetModelHelper.cacheList
                    pending.add(WeatherNetModelHelper.CacheEntry(cacheKey, currentTime, responseCallback))
                    WeatherNetModelHelper.persist()
                    val missLog = StringDecoder.decode("") +
                        pending.size +
                        StringDecoder.decode("") +
                        cacheKey +
                        StringDecoder.decode("") +
                        requestUrl
                    false
                }
            }

            // The URL and key are recomputed from the same url and params used above, and these
            // fresh values are what the response callback receives.
            if (!handled) {
                val freshUrl = WeatherNetModelHelper.buildUrl(url, params)
                val freshKey = WeatherNetModelHelper.sign(freshUrl)
                val freshExpireKey = freshKey + StringDecoder.decode("")
                // The request targets UrlBuilder.build on the plain url, not the signed URL, and
                // carries the JSON body directly.
                val request = RequestFactory.create(UrlBuilder.build(url))
                // The callback gets the keys, the 3 h lifetime and the bean class it needs for the
                // response. What it writes on success is decided inside
                // WidgetModelWeatherCallback.
                val loader = WidgetModelWeatherCallback(
                    freshKey,
                    freshExpireKey,
                    expireTime,
                    url,
                    freshUrl,
                    WeatherResourceMapBean::class.java
                )
                request.execute(JsonBody<Any>(bodyContent), loader)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Fallback path that asks CityInfoService to locate. The callback runs only for a non-null
     * city, so a null result ends the chain without a callback. This path does not update
     * fetchTime.
     */
    private fun locateCity(
        context: Context, callback: (CityInfo) -> Unit
    ) {
        // Because fetchTime is left unchanged, a city obtained here passes the reuse check in
        // loadCityInfo only if an earlier onLocated set fetchTime less than validInterval ago.
        CityInfoService.forContext(context).locate(WidgetModelCityCallback { city -> city?.let(callback); Unit })
    }

    /**
     * Resolves a city like loadWeather, but first tries pageData and always requests with a fixed
     * decoded type instead of a caller-supplied one.
     */
    fun loadRealtime(context: Context, city: CityInfo?, callback: (WPageDataBean, CityInfo) -> Unit) {

        loadCityInfo(context, city) { newCity ->
            cityInfo = newCity
            val data = pageData
            // Both conditions must hold for reuse. In a release build, with lastFetchTime = T and
            // now = T + 600,000, the age of 600,000 is below 900,000, so the cached data is
            // returned with the new city and no request is made.
            if (data != null && System.currentTimeMillis() - lastFetchTime < cacheInterval) {
                callback(data, newCity)
            } else {
                viewModel.loadPageData(
                    newCity.cityCode,
                    false,
                    WidgetModelRealtimeCallback({ bean, info -> callback(bean, info); Unit }, newCity),
                    1,
                    StringDecoder.decode(""),
                    refreshInterval
                )
            }
        }

    }

    /** The text (modelDesc) of the solar term of the given type in the resource map; "" where there is none. */
    fun getSolarTermText(resource: WeatherResourceMapBean, type: String): String {
        // The safe calls and the elvis return "" when either the map or its picture list is null.
        val solarTermsPicture = resource.weatherResourceMap?.solarTermsPicture ?: return ""
        for (solarTerms in solarTermsPicture) {
            if (type == solarTerms.modelValue) {
                // Only the first entry with an equal modelValue is used, and a null modelDesc on
                // that entry also gives "".
                return solarTerms.modelDesc ?: ""
            }
        }
        return ""
    }
}
