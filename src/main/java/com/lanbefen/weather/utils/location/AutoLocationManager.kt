/*
 * Runs a location lookup with dialogs around it. It checks a permission, asking for it behind a
 * confirmation dialog, and then checks a location provider. It then fetches a LocationModel from
 * LocationRepository while a LocatingDialog is shown. On failure or timeout it either falls back
 * to an IP lookup, resolved to a city through CityInfoService, or shows a LoadingDialog whose
 * retry button starts the fetch again. loadingDialog and retryCount are shared by every call on
 * one instance, and retryCount only ever grows, so the retry limit counts retries across all of
 * that instance's attempts.
 */
package com.lanbefen.weather.utils.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.network.response.IResponse
import com.lanbefen.database.bean.CityInfo
import com.obraren.location.bean.LocationModel
import unnamed.BuildChecker
import unnamed.CityInfoService
import unnamed.ConfirmDialog
import unnamed.EventTracker2
import unnamed.IpLocationApi
import unnamed.LocatingDialog
import unnamed.LocationCallback
import unnamed.LocationRepository
import unnamed.LocationResultDialog
import unnamed.LoadingDialog
import unnamed.StringDecoder
import unnamed.TaskScheduler

class AutoLocationManager {
    /**
     * Replaced on each locateWithDialog call. locate and dismissLoadingDialog act on it only when
     * it is non-null.
     */
    private var loadingDialog: LocatingDialog? = null
    /**
     * Set to true when the permission is granted or when a retry dialog is offered.
     */
    private var locating = false
    /**
     * Compared against retryTime. For example, with retryTime 1 the first failure offers a retry
     * (0 < 1), but after one retry (1 < 1 is false) no retry dialog appears.
     */
    private var retryCount: Int = 0

    /**
     * Fetches without opening a dialog of its own. On success it updates and dismisses any
     * loadingDialog left by an earlier locateWithDialog call. Failure and timeout follow the retry
     * rule but never try the IP fallback.
     */
    fun locate(
        activity: Activity,
        retryTime: Int,
        locationCallback: (LocationModel) -> Unit
    ) {
        LocationRepository.fetch(activity).subscribe(object : LocationCallback {
            override fun onSuccess(locationModel: LocationModel) {
                loadingDialog?.run {
                    message =
                        StringDecoder.decode("")
                    dismissLoadingDialog()
                }
                locationCallback.invoke(locationModel)
            }

            override fun onFailure(errorMsg: String) {
                dismissLoadingDialog()
                // While retries remain, the user can retry from a LoadingDialog. Otherwise the
                // flow ends and locationCallback is never called.
                if (retryCount < retryTime) {
                    locating = true
                    showLocationDialog(activity, retryTime, locationCallback)
                } else {
                    dismissLoadingDialog()
                }
            }

            override fun onTimeout() {
                dismissLoadingDialog()
                if (retryCount < retryTime) {
                    locating = true
                    showLocationDialog(activity, retryTime, locationCallback)
                } else {
                    dismissLoadingDialog()
                }
            }
        })
    }


    /**
     * 显示定位中状态界面,以及定位结果展示
     *
     * @param activity         context
     * @param retryTime        失败重试次数
     * @param locationCallback 定位回调
     */
    fun locateWithDialog(
        activity: Activity, retryTime: Int = 1,
        locationCallback: (LocationModel) -> Unit
    ) {
        // Cancelling the locating dialog leads to either the IP fallback or the retry dialog,
        // through retryOrShowDialog.
        loadingDialog = LocatingDialog(activity).apply {
            setOnCancelListener {
                retryOrShowDialog(locationCallback, activity, retryTime)
            }
        }
        loadingDialog?.show()
        LocationRepository.fetch(activity).subscribe(object : LocationCallback {
            override fun onSuccess(locationModel: LocationModel) {
                dismissLoadingDialog()
                // The text joins city and POI name with a space. The callback fires only after the
                // 2000 ms delay, when finish closes this dialog.
                val dialog =
                    LocationResultDialog(
                        activity,
                        locationModel.city + " " + locationModel.poiName
                    )
                dialog.show()
                TaskScheduler.postDelayed(
                    { finish(dialog, locationCallback, locationModel) },
                    2000
                )
            }

            override fun onFailure(errorMsg: String) {
                // With IP location allowed, the locating dialog stays open and locateByIp
                // dismisses it later. Passing true makes locateByIp show its result dialog before
                // calling back.
                if (BuildChecker.useIpLocation()) {
                    locateByIp(locationCallback, BuildChecker.useIpLocation())
                } else {
                    dismissLoadingDialog()
                    if (retryCount < retryTime) {
                        locating = true
                        showLocationDialog(activity, retryTime, locationCallback)
                    } else {
                        dismissLoadingDialog()
                    }
                }
            }

            override fun onTimeout() {
                if (BuildChecker.useIpLocation()) {
                    locateByIp(locationCallback, BuildChecker.useIpLocation())
                } else {
                    dismissLoadingDialog()
                    if (retryCount < retryTime) {
                        locating = true
                        showLocationDialog(activity, retryTime, locationCallback)
                    } else {
                        dismissLoadingDialog()
                    }
                }
            }

            // Closes the result dialog first, then hands the model to the caller.
            private fun finish(
                dialog: LocationResultDialog,
                locationCallback: (LocationModel) -> Unit,
                locationModel: LocationModel
            ) {
                dialog.dismiss()
                locationCallback.invoke(locationModel)
            }
        })
    }

    /**
     * Public entry point. When the permission is already granted it goes straight to the provider
     * check. Otherwise the flow continues only from the granted branch, and denial or cancel end
     * it with no callback.
     */
    fun startAutoLocation(
        activity: Activity,
        ipLocation: Boolean = false,
        nearbyLocation: Boolean = false,
        locationCallback: (LocationModel) -> Unit
    ) {
        // Only a missing grant leads to the confirmation dialog.
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            requestPermission(activity, {
                locateIfGpsEnabled(activity, ipLocation, nearbyLocation, locationCallback)
            }, {

            }, {

            })

        } else {
            locateIfGpsEnabled(activity, ipLocation, nearbyLocation, locationCallback)
        }
    }

    //先弹确认框，确认后申请定位权限
    private fun requestPermission(
        activity: Activity,
        granted: () -> Unit,
        denied: () -> Unit,
        cancelled: () -> Unit
    ) {
        // The permission request is made only from the confirm button, and onCancel just forwards
        // to cancelled. Both permission outcomes are logged through EventTracker2 before the
        // caller's lambda runs.
        ConfirmDialog(activity).apply {
            setListener(object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    PermissionUtils.permission(StringDecoder.decode(""), StringDecoder.decode("")
                    ).callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            EventTracker2.logEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            locating = true
                            granted.invoke()
                        }

                        override fun onDenied() {
                            EventTracker2.logEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            denied.invoke()
                        }
                    }).request()
                }

                override fun onCancel() {
                    cancelled.invoke()
                }

            })
            show()
        }
    }

    /**
     * A passing provider check starts locateWithDialog with its default retryTime of 1. A failing
     * check only offers the settings dialog, and locationCallback is not called.
     */
    private fun locateIfGpsEnabled(
        activity: Activity,
        ipLocation: Boolean,
        nearbyLocation: Boolean,
        locationCallback: (LocationModel) -> Unit
    ) {
        if (isGpsEnabled(activity)) {
            locateWithDialog(activity, locationCallback = locationCallback)
        } else {
            showGpsSettingsDialog(activity)
        }
    }

    /**
     * Reads a field from the IP lookup response, joins it with a decoded string and queries
     * CityInfoService with it. The first matching CityInfo fills a LocationModel. Both failure
     * callbacks and an empty or null city list dismiss the loading dialog on TaskScheduler without
     * calling locationCallback. onFinish runs only in the two failure callbacks.
     */
    private fun locateByIp(
        locationCallback: (LocationModel) -> Unit,
        ipLocation: Boolean,
        onFinish: (() -> Unit)? = null
    ) {
        IpLocationApi.getInstance().request(object : IResponse<JSONObject> {
            override fun onFailure(code: String, msg: String) {
                StringDecoder.decode("")
                StringDecoder.decode("") + msg
                onFinish?.invoke()
                TaskScheduler.post { dismissLoadingDialog() }
            }

            override fun onSuccess(jsonObject: JSONObject?) {
                StringDecoder.decode("")
                StringDecoder.decode("") + GsonUtils.toJson(jsonObject)
                if (jsonObject != null) {
                    val query: String = jsonObject.getString(StringDecoder.decode(""))
                    CityInfoService.getInstance(Utils.getApp())
                        .queryCities(arrayOf(query + StringDecoder.decode("")), object : CityInfoService.DataCallback {
                            override fun onFailed(s: String?) {
                                StringDecoder.decode("")
                                StringDecoder.decode("") + GsonUtils.toJson(
                                    s
                                )
                                onFinish?.invoke()
                                TaskScheduler.post { dismissLoadingDialog() }
                            }

                            override fun onSuccess(cityInfoList: List<CityInfo>?) {
                                StringDecoder.decode("")
                                StringDecoder.decode("") + GsonUtils.toJson(
                                    cityInfoList
                                )
                                if (cityInfoList == null || cityInfoList.isEmpty()) {
                                    TaskScheduler.post { dismissLoadingDialog() }
                                    return
                                }
                                // Only the first CityInfo is used. Street-level fields are set
                                // empty, and adCode takes the same cityCode.
                                val locationModel = LocationModel()
                                locationModel.cityCode = cityInfoList[0].cityCode
                                locationModel.adCode = cityInfoList[0].cityCode
                                locationModel.city = ""
                                locationModel.street = ""
                                locationModel.streetNum = ""
                                locationModel.poiName = ""
                                locationModel.district = cityInfoList[0].district_cn
                                locationModel.province = cityInfoList[0].province
                                locationModel.latitude = cityInfoList[0].latitude
                                locationModel.longitude = cityInfoList[0].longitude
                                // With ipLocation false, the callback runs here on TaskScheduler.
                                // With true, it is deferred to the result dialog below, so it runs
                                // once in either case.
                                TaskScheduler.post {
                                    if (!ipLocation) {
                                        locationCallback.invoke(locationModel)
                                    }
                                    dismissLoadingDialog()
                                }
                                // Opens the result dialog on whichever activity is on top, showing
                                // the district, and calls back after 2000 ms.
                                if (ipLocation) {
                                    val dialog = LocationResultDialog(
                                        ActivityUtils.getTopActivity(),
                                        locationModel.district
                                    )
                                    dialog.show()
                                    TaskScheduler.postDelayed({
                                        dialog.dismiss()
                                        locationCallback.invoke(locationModel)
                                    }, 2000)
                                }
                            }
                        })
                }
            }
        })
    }

    /**
     * Each retry tap increments retryCount and reruns locateWithDialog, which creates a new
     * LocatingDialog and overwrites loadingDialog.
     */
    private fun showLocationDialog(
        activity: Activity,
        retryTime: Int,
        locationCallback: (LocationModel) -> Unit
    ) {
        LoadingDialog(activity).apply {
            setOnRetryListener {
                incrementAndLocate(
                    activity,
                    retryTime,
                    locationCallback
                )
            }
        }.show()
    }

    private fun incrementAndLocate(
        activity: Activity,
        retryTime: Int,
        locationCallback: (LocationModel) -> Unit
    ) {
        // The count is raised before the new attempt, so the next failure compares the updated
        // value against retryTime.
        retryCount++
        locateWithDialog(activity, retryTime, locationCallback)
    }

    /**
     * Runs when the locating dialog is cancelled. With IP location allowed it passes ipLocation
     * false, so the callback fires without a result dialog.
     */
    private fun retryOrShowDialog(
        locationCallback: (LocationModel) -> Unit,
        activity: Activity,
        retryTime: Int
    ) {
        if (BuildChecker.useIpLocation()) {
            locateByIp(locationCallback, false)
        } else {
            showLocationDialog(activity, retryTime, locationCallback)
        }
    }


    /**
     * Does nothing when no LocatingDialog exists yet. The field is left set, so later calls act on
     * the same dialog again.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.run {
            dismiss()
        }
    }

    companion object {
        init {
            StringDecoder.decode("")
        }

        private var instance: AutoLocationManager? = null
        /**
         * Returns the stored instance when one is present, and otherwise a new manager.
         */
        fun obtain(): AutoLocationManager {
            return instance ?: AutoLocationManager()
        }
    }

    //判断定位服务是否可用
    fun isGpsEnabled(context: Context): Boolean {
        // The system service is cast to LocationManager. The method returns the answer of the
        // first isProviderEnabled call.
        val locationManager =
            context.getSystemService(StringDecoder.decode("")) as LocationManager
        val providerEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""))
        locationManager.isProviderEnabled(StringDecoder.decode(""))
        return providerEnabled
    }

    /**
     * The confirm button starts an Intent with request code 10002, and cancel does nothing.
     * Locating does not resume from this method after the user returns.
     */
    private fun showGpsSettingsDialog(activity: Activity) {
        ConfirmDialog(activity).apply {
            setListener(object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    val intent =
                        Intent(StringDecoder.decode(""))
                    activity.startActivityForResult(intent, 10002)
                }

                override fun onCancel() {

                }

            })
            show()
        }
    }
}
