/*
 * Listens to the ad for one item. When the ad loads, the listener shows it in the activity. When
 * the ad is shown, it saves an unlock flag for the item's commodity, clears the loading state and
 * calls finishAd. When loading or showing fails, it clears the loading state and shows a toast, so
 * no unlock flag is saved. The success value fixed at construction only decides which toast
 * appears when the ad closes.
 */
package com.obraren.weathervoice

import android.os.Build

import com.alibaba.fastjson.JSON
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.obraren.tools.bean.ServerShopPaidBean
import com.obraren.weather.viewmodel.VoicePlanModel

import unnamed.AdEventListener
import unnamed.CloseAdTask
import unnamed.HandlerUtil
import unnamed.StringDecoder
import unnamed.ToastUtils

class VoicePlanAdListener(
    private val adWorker: AdWorker,
    private val activity: VoicePlanActivityV2,
    private val tag: String,
    private val item: ServerShopPaidBean.ItemInfoBean,
    private val success: Boolean

) : AdEventListener() {
    override fun onAdShowed() {
        super.onAdShowed()
        ToastUtils.reset()

        // The loading state is cleared on shown, show-failed and load-failed alike, so each ending
        // of the attempt leaves the activity out of its loading state.
        VoicePlanActivityV2.resetLoading(activity)
        StringDecoder.decode("")
        StringDecoder.decode("")

        // Mark the commodity of this item as unlocked
        VoicePlanModel.saveFlag(item.outerCommodityId, true)

        // The CloseAdTask is posted only while the activity is alive. The finishAd call below runs
        // in either case.
        if (!activity.isDestroyed && !activity.isFinishing) {
            HandlerUtil.post(CloseAdTask(activity))
        }
        for (i in 0 until 10) {
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        VoicePlanActivityV2.finishAd(activity)
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        super.onAdShowFailed(errorInfo)
        VoicePlanActivityV2.resetLoading(activity)
        StringDecoder.decode("")
        StringDecoder.decode("")
        JSON.toJSONString(errorInfo)
        ToastUtils.showSafeToast(StringDecoder.decode(""))
        ToastUtils.reset()
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The ad is shown directly from the load callback, so loading and showing run back to back
        // for this item.
        adWorker.showAd(activity)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        VoicePlanActivityV2.resetLoading(activity)
        StringDecoder.decode("")
        StringDecoder.decode("")
        ToastUtils.showSafeToast(StringDecoder.decode(""))

        ToastUtils.reset()
        for (i in 0 until 10) {
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // This flag comes from the constructor and does not depend on whether onAdShowed ran.
        if (success) {
            ToastUtils.showSafeToast(StringDecoder.decode(""))
        } else {
            ToastUtils.showSafeToast(StringDecoder.decode(""))
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }

}
