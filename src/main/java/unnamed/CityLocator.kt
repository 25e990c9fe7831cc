package unnamed

import android.content.Context
import com.blankj.utilcode.util.PermissionUtils
import com.lanbefen.database.bean.CityInfo
import com.obraren.location.bean.LocationModel

/**
 * @Desc: 城市定位器
 */

object CityLocator {

    /**
     * Epoch milliseconds of the last successful location fix; starting at 0 lets the first
     * qualifying call pass the interval check.
     */
    private var lastLocateTime = 0L

    /**
     * Minimum gap between fresh location requests: 30,000 ms in debug mode, 1,800,000 ms
     * otherwise.
     */
    private val locateInterval = if (AppSettings.isDebugMode()) {
        30 * 1000
    } else {
        30 * 60 * 1000
    }

    var cityInfo: CityInfo? = null

    /**
     * A non-null info is returned through call at once; otherwise a new location request is made
     * only when the permission check passes, a cached location exists and the interval has
     * elapsed, and every other path queries the stored city instead.
     */
    fun locate(context: Context, info: CityInfo?, call: (CityInfo) -> Unit) {
        if (info != null) {
            call.invoke(info)
            return
        }
        val model = LocationCache.location
        if (PermissionUtils.isGranted(StringDecoder.decode(""))
            && model != null
            && System.currentTimeMillis() - lastLocateTime > locateInterval
        ) {
            try {
                LocationRepository.forContext(context).requestLocation(object : LocationListener {

                    override fun onLocated(locationModel: LocationModel?) {
                        // The time is stamped only on success, so errors and cancels leave the
                        // next call free to request again.
                        lastLocateTime = System.currentTimeMillis()
                        // A null locationModel still yields a CityInfo, with every copied field
                        // null, which is passed to call.
                        CityInfo().apply {
                            cityCode = locationModel?.adCode
                            name__cn = locationModel?.poiName
                            province = locationModel?.province
                            district_cn = locationModel?.district
                        }.also {
                            call.invoke(it)
                        }
                    }

                    override fun onError(errorMessage: String?) {
                        queryCityInfo(context, call)
                    }

                    override fun onCancel() {
                        queryCityInfo(context, call)
                    }
                })
            } catch (e: Exception) {
                // If starting the request throws, the stored-city query answers instead.
                queryCityInfo(context, call)
            }
        } else {
            queryCityInfo(context, call)
        }
    }

    private fun queryCityInfo(context: Context, callback: (CityInfo) -> Unit) {
        CityInfoService.getInstance(context).query(object : CityInfoService.QueryCallback {
            override fun onSuccess(data: List<CityInfo>?) {
                // A null or empty list, like onFailed, never invokes the callback, so the caller
                // gets no result.
                if (!data.isNullOrEmpty()) {
                    callback.invoke(data[0])
                }
            }

            override fun onFailed(errorMessage: String?) {
            }
        })
    }

}
