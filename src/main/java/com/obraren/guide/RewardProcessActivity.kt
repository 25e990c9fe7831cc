/*
 * initView uses an intent extra to choose between the fishing panel and the welcome panel. In the
 * welcome mode it first starts two welcome ad loads, and their flags record when each one is
 * ready. showPanel connects the panel's confirm and close clicks. loadAndShowAd hides the panel,
 * runs a 15-second progress bar and passes the reward ad's outcome, with shared flags, to
 * RewardProcessAdListener. The animator is kept in a field so that onDestroy, and the OPPO
 * subclass, can cancel it.
 */
package com.obraren.guide

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.lanbefen.guide.RewardProcessAdListener
import com.lanbefen.guide.RewardProcessAnimatorListener
import com.lanbefen.guide.rewardProcessInitViewNoOp
import com.obraren.weather.databinding.ActivityRewardProcessBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.clicks
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.visible
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlin.jvm.internal.Ref
import unnamed.PageVisibilityHelper
import unnamed.ProgressTracker
import unnamed.StringDecoder

/**
 * The reward process: a welcome panel (the fishing panel in the fishing mode) whose confirm asks for a reward ad
 * behind a progress bar; the welcome panel's close shows the welcome ads loaded meanwhile, or ends the screen.
 */
open class RewardProcessActivity : AbstractActivity<ActivityRewardProcessBinding>() {
    companion object {
        const val MODE_WELCOME = 0
        const val MODE_FISHING = 1
    }

    @JvmField
    var progressAnimator: ObjectAnimator? = null

    @JvmField
    var interstitialWorker: AdWorker? = null

    @JvmField
    var stickerWorker: AdWorker? = null

    /**
     * These are set only by the welcome ad loads' callbacks. In the fishing mode no welcome ad is
     * loaded, so both stay false.
     */
    @JvmField
    var welcomeAdLoaded = false

    @JvmField
    var sideAdLoaded = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityRewardProcessBinding {
        return ActivityRewardProcessBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a progress that is still running when the screen is destroyed, so it no longer
        // drives the dropped progress bar.
        progressAnimator?.cancel()
    }

    override fun initView() {
        PageVisibilityHelper.applyVisibility(this, false)
        // Any other value, including a missing extra (which defaults to MODE_WELCOME), takes the
        // welcome branch.
        if (intent.getIntExtra(StringDecoder.decode(""), MODE_WELCOME) == MODE_FISHING) {
            showPanel(ShowFishingAction(this), rewardProcessInitViewNoOp)
        } else {
            // Both loads start before the panel shows, so the ads can be ready by the time the
            // user closes it.
            interstitialWorker = loadWelcomeAd { welcomeAdLoaded = true }
            stickerWorker = loadWelcomeAd { sideAdLoaded = true }
            showPanel(ShowWelcomeAction2(this), ShowWelcomeAction1(this))
        }
    }

    fun showPanel(onConfirm: () -> Unit, onClose: () -> Unit) {
        binding.contentView.visible()
        binding.tvConfirm.clicks(onConfirm)
        binding.ivClose.clicks(onClose)
    }

    /** Loads a welcome ad (shown by the welcome panel's close); [onLoaded] runs once it is there. */
    fun loadWelcomeAd(onLoaded: () -> Unit): AdWorker {
        val worker = AdWorker(this, SceneAdRequest(StringDecoder.decode("")), AdWorkerParams(), object : IAdListener {
            override fun onAdLoaded() = onLoaded()

            // A failed load never calls onLoaded, so its flag stays false.
            override fun onAdFailed(message: String?) {
            }

            override fun onAdShowed() {
            }

            override fun onAdClicked() {
            }

            // Closing either welcome ad ends the screen.
            override fun onAdClosed() {
                finish()
            }
        })
        worker.load()
        return worker
    }

    fun startProgressAnimation() {
        binding.progressBar.progress = 0
        // The bar goes from 0 to 100 over 15 seconds with deceleration, so it fills fast and then
        // slows. With the default interpolator, at 7.5 seconds (half the time) it already shows
        // 75.
        progressAnimator = ObjectAnimator.ofInt(binding.progressBar, StringDecoder.lookup(""), 0, 100).apply {
            duration = 15_000
            interpolator = DecelerateInterpolator()
            addListener(RewardProcessAnimatorListener())
        }
        ProgressTracker.begin()
        progressAnimator?.start()
    }

    /** Hides the panel for the reward ad's progress; with [mStart] the progress bar shows and runs. */
    fun showProgress(mStart: Boolean) {
        binding.contentView.gone()
        binding.tvProgressTip.setText(StringDecoder.lookup(""))
        // When mStart is false the panel still hides, but no progress bar shows or runs.
        if (mStart) {
            binding.layoutProgress.visible()
            startProgressAnimation()
        }
    }

    fun loadAndShowAd(adId: String, mStart: Boolean = true) {
        showProgress(mStart)
        // The flags are Ref holders so the listener can read and change them after this method
        // returns. shouldShow starts true and adLoaded starts false.
        val adLoaded = Ref.BooleanRef()
        val shouldShow = Ref.BooleanRef().apply { element = true }
        val adHandler = XYAdHandler(this, XYAdRequest(adId))
        adHandler.setAdListener(RewardProcessAdListener(adLoaded, this, shouldShow, adHandler, adId))
        adHandler.load()
    }
}
