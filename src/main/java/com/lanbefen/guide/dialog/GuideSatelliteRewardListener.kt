/*
 * Handles a rewarded video ad opened from the guide satellite dialog. A loaded ad is shown at
 * once. Once it is shown, the pending flags are cleared, the dialog is refreshed, and 300 ms later
 * the reward tip view is bound to the dialog's host activity. Closing the ad releases the tip view
 * and dismisses the dialog. A failure or an error shows a long toast, clears the pending flags,
 * turns off loading and dismisses the dialog.
 */
package com.lanbefen.guide.dialog

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.obraren.ad.view.RewardVideoAdTipView2
import com.obraren.guide.dialog.GuideSatelliteDialog
import com.cyridor.yun.major.adcore.core.XYAdHandler
import unnamed.AdErrorInfo
import unnamed.AdListener
import unnamed.PlatformFlags
import unnamed.StringDecoder
import unnamed.TaskScheduler

/**
 * GuideSatelliteDialog 的激励视频广告回调，广告关闭后关闭弹窗
 */
class GuideSatelliteRewardListener(private val adHandler: XYAdHandler, private val activity: Activity, private val placement: String, private val dialog: GuideSatelliteDialog, private val rewardView: RewardVideoAdTipView2) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        adHandler.show(activity)
    }

    override fun onAdShown() {
        super.onAdShown()
        PlatformFlags.clearPending()
        // The bind is delayed by 300 ms instead of running at once, so the tip view is attached to
        // the host activity the dialog holds at that later moment.
        TaskScheduler.postDelayed({ setupRewardView(rewardView, dialog) }, 300L)
        GuideSatelliteDialog.refreshDialog(dialog)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Only the close path releases the tip view. The failure and error paths dismiss the
        // dialog without releasing it.
        rewardView.release()
        dialog.dismiss()
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        StringDecoder.decrypt("")
        // 拼接日志信息（未输出）
        val message = StringDecoder.decrypt("") + placement + StringDecoder.decrypt("") + msg
        ToastUtils.showLong(StringDecoder.decrypt(""))
        PlatformFlags.clearPending()
        // Loading is turned off before dismissing, in the same way as in onAdError, so the dialog
        // never stays in its loading state.
        GuideSatelliteDialog.setLoading(dialog, false)
        dialog.dismiss()
    }

    override fun onAdError(error: AdErrorInfo?) {
        super.onAdError(error)
        StringDecoder.decrypt("")
        // 拼接日志信息（未输出）
        val message = StringDecoder.decrypt("") + placement + StringDecoder.decrypt("") + JSON.toJSONString(error)
        ToastUtils.showLong(StringDecoder.decrypt(""))
        PlatformFlags.clearPending()
        GuideSatelliteDialog.setLoading(dialog, false)
        dialog.dismiss()
    }

    companion object {
        /**
         * This lives in the companion object, so the delayed lambda passes in the view and the
         * dialog as arguments instead of reading them from the listener's fields.
         */
        private fun setupRewardView(rewardView: RewardVideoAdTipView2, dialog: GuideSatelliteDialog) {
            rewardView.bindActivity(dialog.hostActivity)
        }
    }
}
