package com.obraren.guide

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.lanbefen.guide.RewardProcessAnimatorListener
import com.obraren.weather.databinding.ActivityRewardProcessBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.clicks
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.visible
import unnamed.AdListener
import unnamed.PageVisibilityHelper
import unnamed.ProgressTracker
import unnamed.StringDecoder
import unnamed.u8975u8070u7e92u7e92u6b1au8070u7e92u8975

/**
 * The reward process on OPPO phones: a welcome panel (the fishing panel in the fishing mode) whose confirm asks for
 * a reward ad behind a progress bar; once the ad is closed the VIP panel shows. No ad ends the screen.
 */
class RewardProcessActivityOppo : AbstractActivity<ActivityRewardProcessBinding>() {
    companion object {
        const val MODE_WELCOME = 0
        const val MODE_FISHING = 1
    }

    @JvmField
    var progressAnimator: ObjectAnimator? = null

    @JvmField
    var isRewarded = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityRewardProcessBinding {
        return ActivityRewardProcessBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        progressAnimator?.cancel()
    }

    override fun initView() {
        PageVisibilityHelper.applyVisibility(this, false)
        if (intent.getIntExtra(StringDecoder.decrypt(""), MODE_WELCOME) == MODE_FISHING) {
            showFishing()
        } else {
            showWelcome()
        }
    }

    fun setRewarded(rewarded: Boolean) {
        isRewarded = rewarded
    }

    fun showWelcome() {
        showPanel(RewardProcessActivityOppoShowWelcome2(this), RewardProcessActivityOppoShowWelcome1(this))
    }

    fun showFishing() {
        showPanel(RewardProcessActivityOppoShowFishing2(this), null)
    }

    fun showVip() {
        showPanel(RewardProcessActivityOppoShowVip2(this), RewardProcessActivityOppoShowVip1(this))
    }

    fun showPanel(onConfirm: u8975u8070u7e92u7e92u6b1au8070u7e92u8975, onClose: u8975u8070u7e92u7e92u6b1au8070u7e92u8975?) {
        binding.layoutProgress.gone()
        binding.contentView.visible()
        binding.tvConfirm.clicks { onConfirm.invoke() }
        if (onClose == null) {
            binding.ivClose.gone()
        } else {
            binding.ivClose.visible()
            binding.ivClose.clicks { onClose.invoke() }
        }
    }

    fun startProgressAnimation() {
        binding.progressBar.progress = 0
        progressAnimator = ObjectAnimator.ofInt(binding.progressBar, StringDecoder.lookup(""), 0, 100).apply {
            duration = 15_000
            interpolator = DecelerateInterpolator()
            addListener(RewardProcessAnimatorListener())
        }
        ProgressTracker.begin()
        progressAnimator?.start()
    }

    fun showReward(adId: String, mStart: Boolean = true) {
        binding.contentView.gone()
        binding.tvProgressTip.setText(StringDecoder.lookup(""))
        if (mStart) {
            binding.layoutProgress.visible()
            startProgressAnimation()
        }
        val adHandler = XYAdHandler(this, XYAdRequest(adId))
        adHandler.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (!isDestroyed && !isFinishing) {
                    adHandler.show(this@RewardProcessActivityOppo)
                }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                finish()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                progressAnimator?.cancel()
                showVip()
            }
        })
        adHandler.load()
    }
}
