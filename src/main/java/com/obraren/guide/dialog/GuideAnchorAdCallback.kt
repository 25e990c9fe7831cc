/*
 * Handles the events of one AdWorker load started for a shop item. A loaded ad is shown at once.
 * When it shows, the dialog is reset, a flag and a cache path are saved for the item's
 * outerCommodityId, and, if FeatureFlags2 allows, a follow-up ad starts loading on the top
 * activity with a new AdWorkerCallback bound to the same dialog. Both failure paths reset and
 * dismiss the dialog after a toast, and closing the ad dismisses it. The listener has to be
 * attached to the worker before it loads, because showing is driven from onAdLoaded.
 */
package com.obraren.guide.dialog

import android.app.Activity
import android.os.Build
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tools.bean.ServerShopPaidBean
import com.obraren.weather.viewmodel.VoicePlanModel
import unnamed.AdEventListener
import unnamed.AdWorkerCallback
import unnamed.FeatureFlags2
import unnamed.HandlerUtil
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.UiDelay

internal class GuideAnchorAdCallback(
    private val worker: AdWorker,
    private val activity: Activity,
    private val dialog: GuideAnchorDialog,
    private val sceneId: String,
    private val bean: ServerShopPaidBean.ItemInfoBean
) : AdEventListener() {

    /**
     * Showing from inside the load callback means no separate show call is needed, and the
     * activity given at construction must still be alive at this point.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        worker.showAd(activity)
        for (i in 0 until 10) {
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        StatusBarHelper.hideLoading()
        dialog.reset()
        StringDecoder.decode("")
        StringDecoder.decode("")
        // Both records are keyed by outerCommodityId and written only once the ad has shown, so a
        // load or show failure leaves them untouched.
        VoicePlanModel.saveFlag(bean.outerCommodityId, true)
        VoicePlanModel.storeCachePath(bean.outerCommodityId)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        HandlerUtil.postDelayed(UiDelay.delay, 300L)
        if (!FeatureFlags2.isEnabled()) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        } else {
            // Load a follow-up ad on the current top activity
            val topActivity = ActivityUtils.getTopActivity()
            val nextSceneId = StringDecoder.decode("")
            val nextWorker = AdWorker(topActivity, SceneAdRequest(nextSceneId), null, null)
            // The listener is attached before resetAndLoad, so the new worker's load result
            // reaches it.
            nextWorker.attachListener(AdWorkerCallback(nextWorker, topActivity, dialog, nextSceneId))
            nextWorker.resetAndLoad()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        for (i in 0 until 10) {
        }
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        dialog.reset()
        StringDecoder.decode("")
        StringDecoder.decode("")
        ToastUtils.showLong(StringDecoder.decode(""))
        StatusBarHelper.hideLoading()
        dialog.dismiss()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Same teardown as onAdFailed: reset, toast, hide loading, dismiss.
     */
    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        super.onAdShowFailed(errorInfo)
        dialog.reset()
        StringDecoder.decode("")
        StringDecoder.decode("")
        JSON.toJSONString(errorInfo)
        ToastUtils.showLong(StringDecoder.decode(""))
        StatusBarHelper.hideLoading()
        dialog.dismiss()
        for (i in 0 until 10) {
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        StatusBarHelper.applyStatusBar(StringDecoder.decode(""))
        dialog.dismiss()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
