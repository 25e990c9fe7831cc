/*
 * Runs a reward-video flow: a progress bar animates while an ad loads, the ad is shown once
 * loaded, and closing it shows a VIP panel, stores a timestamp and ends the screen. initData calls
 * loadRewardAd, which starts the animation and registers listener callbacks on an XYAdHandler
 * before loading. If the ad errors or fails, the screen finishes. onDestroy cancels the animator
 * and releases CommodityRepoProvider.
 */
package com.lanbefen.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.clicks
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.visible
import com.obraren.ad.view.RewardVideoAdTipView2 as RewardVideoAdTipView
import com.obraren.ad.view.RewardVideoAdTipView2
import com.lanbefen.weather.databinding.ActivityRewardProcessQingriBinding
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import java.util.Calendar
import kotlin.jvm.internal.Ref
import unnamed.AdError
import unnamed.AdListener
import unnamed.CommodityRepoProvider
import unnamed.EventLogger
import unnamed.PageVisibilityHelper
import unnamed.PrefsStore
import unnamed.ProgressTracker
import unnamed.StringDecoder

@Route(path = "/weather/REWARD_PROCESS_ACTIVITY_QINGRI")
class RewardProcessActivityQingri : AbstractActivity<ActivityRewardProcessQingriBinding>() {
    /**
     * Stays null until startProgressAnimation runs; it is kept so cancelProgressAnimation can stop
     * it later.
     */
    @JvmField
    var progressAnimator: ObjectAnimator? = null

    /**
     * Cancelling here stops the animator from driving the progress bar after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelProgressAnimation()
        CommodityRepoProvider.release()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRewardProcessQingriBinding {
        return ActivityRewardProcessQingriBinding.inflate(inflater)
    }

    override fun onInitComplete() {
    }

    /**
     * Resets the bar to 0, then animates it from 0 to 100 over 15,000 ms. With the decelerating
     * interpolator, most of the bar fills early and the rest fills slowly. ProgressTracker.begin
     * is called just before the animation starts.
     */
    fun startProgressAnimation() {
        binding.progressBar.progress = 0

        progressAnimator = ObjectAnimator.ofInt(
            binding.progressBar,
            StringDecoder.lookup(""),
            0, 100
        ).apply {
            duration = 15_000
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(mObjectAnimator: Animator) {
                    super.onAnimationEnd(mObjectAnimator)
                }
            })
        }

        ProgressTracker.begin()
        progressAnimator?.start()
    }

    fun cancelProgressAnimation() {
        progressAnimator?.cancel()
    }

    /**
     * The empty override means the back key does nothing, so the screen closes only through ad
     * callbacks or the VIP buttons.
     */
    override fun onBackPressed() {
    }

    /**
     * Passes true to loadRewardAd, so the progress layout is shown and its animation runs while
     * the ad loads.
     */
    override fun initData() {
        PageVisibilityHelper.applyVisibility(this, false)
        loadRewardAd(
            StringDecoder.lookup(""),
            true
        )
    }

    /**
     * Both buttons log an event and finish. The method itself also ends with finish after storing
     * the time and refreshing and releasing the repository.
     */
    fun showVipAndFinish() {
        binding.layoutProgress.gone()
        binding.layoutVip.visible()

        binding.ivClose.clicks {
            EventLogger.logEvent(StringDecoder.lookup(""), "")
            finish()
        }
        binding.tvConfirm.clicks {
            EventLogger.logEvent(StringDecoder.lookup(""), "")
            finish()
        }

        // Builds the start of the next day. For example, 15:42:10.500 is zeroed to 00:00:00.000 on
        // the same day, and adding one day gives the following midnight.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.SECOND] = 0
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        // Stores the current time in milliseconds.
        PrefsStore.putLong(StringDecoder.lookup(""), System.currentTimeMillis())
        CommodityRepoProvider.refresh()
        CommodityRepoProvider.release()
        finish()
    }

    /**
     * Hides the VIP panel and sets the tip text. The progress layout and animation appear only
     * when mStart is true.
     */
    fun loadRewardAd(
        adId: String,
        mStart: Boolean
    ) {
        binding.layoutVip.gone()
        binding.tvProgressTip.setText(StringDecoder.lookup(""))
        if (mStart) {
            binding.layoutProgress.visible()
            startProgressAnimation()
        }
        val mError = Ref.BooleanRef().apply {
            element = false
        }
        // This local BooleanRef shadows the parameter. It is set to true before the listener is
        // attached, so onAdLoaded sees true.
        val mStart = Ref.BooleanRef()
        val adPosition = StringDecoder.lookup("")
        val vodadhandler = XYAdHandler(this, XYAdRequest(adPosition))
        val showPopWindow = RewardVideoAdTipView2(ActivityUtils.getTopActivity())
        val dialog = RewardVideoAdTipView(ActivityUtils.getTopActivity())
        mStart.element = true
        vodadhandler.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                mError.element = true
                // Shows the ad only while the activity is neither destroyed nor finishing, so a
                // late load does not show over a closed screen.
                if (!isDestroyed() && !isFinishing() && mStart.element){
                    vodadhandler.show(this@RewardProcessActivityQingri)
                }
            }

            override fun onAdError(error: AdError?) {
                super.onAdError(error)
                finish()
                StringDecoder.lookup("")
                StringDecoder.lookup(
                    ""
                ) + adPosition + StringDecoder.lookup("") + JSON.toJSONString(
                    error
                )
            }

            // Closing the ad leads to the VIP panel, which then finishes the activity.
            override fun onAdClosed() {
                super.onAdClosed()
                showVipAndFinish()
            }

            // Hides the loading overlay once the ad is actually on screen.
            override fun onAdShown() {
                super.onAdShown()
                StringDecoder.lookup("")
                StringDecoder.lookup(
                    ""
                ) + adPosition + StringDecoder.lookup("")
                EventLogger.logEvent(StringDecoder.lookup(""), "")
                binding.layoutAdLoading.gone()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                finish()
                StringDecoder.lookup("")
                StringDecoder.lookup(
                    ""
                ) + adPosition + StringDecoder.lookup("") + msg
            }
        })
        // Called last so every callback reaches the listener set above.
        vodadhandler.load()
    }
}
