package com.obraren.guide

import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.telravik.tool.base.ext.clicks
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.visible
import unnamed.AdListener
import unnamed.PageVisibilityHelper
import unnamed.StringDecoder

/**
 * The reward process on OPPO phones: a welcome panel (the fishing panel in the fishing mode) whose confirm asks for
 * a reward ad behind a progress bar; once the ad is closed the VIP panel shows. No ad ends the screen. The screen,
 * its progress bar and its modes are those of [RewardProcessActivity].
 */
class RewardProcessActivityOppo : RewardProcessActivity() {
    @JvmField
    var isRewarded = false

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

    @JvmName("showOppoPanel")
    fun showPanel(onConfirm: () -> Any, onClose: (() -> Any)?) {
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

    fun showReward(adId: String, mStart: Boolean = true) {
        showProgress(mStart)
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
