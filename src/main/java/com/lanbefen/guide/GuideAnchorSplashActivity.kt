/*
 * Shows a splash screen with a countdown and then opens the home route, or opens it at once when
 * the device is rooted, is an emulator, or the user is a member. initView picks the path. The
 * countdown path posts countdownRunnable on a main-thread handler; it updates the text every
 * second and reposts itself. A tap on skip or the end of the count calls navigateToHome, which
 * sets AdState.navigating, routes through ARouter and finishes. finish drops any pending tick so
 * the countdown stops once the screen closes.
 */
package com.lanbefen.guide

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.onClick
import com.lanbefen.weather.databinding.GuideIndexSplashBinding
import unnamed.AdState
import unnamed.BuildChecker
import unnamed.CommodityRepoProvider
import unnamed.EventTracker2
import unnamed.PageVisibilityHelper
import unnamed.StringDecoder

@Route(path = "/weather/GuideAnchorSplashActivity")
class GuideAnchorSplashActivity : AbstractActivity<GuideIndexSplashBinding>() {

    override fun inflateBinding(from: LayoutInflater): GuideIndexSplashBinding {
        return GuideIndexSplashBinding.inflate(from)
    }

    /**
     * Read and decremented only on the main thread. Trace: initView shows 5, the first tick shows
     * 5 again, the sixth shows 0, and the seventh tick, about 7 seconds in, navigates.
     */
    private var countdown = 5
    private val handler = Handler(Looper.getMainLooper())

    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Only a negative count ends the loop, so 0 is still displayed for a full second.
            if (countdown < 0) {
                EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
                navigateToHome()
                return
            }
            binding.countdownText.setText(StringDecoder.lookup("") + countdown + StringDecoder.lookup(""))
            countdown--
            handler.postDelayed(this, 1000)
        }
    }

    override fun initView() {

        // The countdown screen appears only when all three checks pass; any one failing sends the
        // user straight home.
        if (BuildChecker.isRooted().not() &&
            BuildChecker.isEmulator().not() &&
            CommodityRepoProvider.membership.isMember().not()
        ) {
            EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
            PageVisibilityHelper.setStatusBarVisible(this, false)

            // Skipping leaves through the same navigateToHome, so its finish override also cancels
            // the pending tick.
            binding.skipButton.onClick {
                EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
                navigateToHome()
            }

            binding.countdownText.setText(StringDecoder.lookup("") + countdown + StringDecoder.lookup(""))
            // The first tick runs a second after the initial text is set, so the starting value
            // stays visible for two seconds.
            handler.postDelayed(countdownRunnable, 1000)
        } else {
            AdState.navigating = false
            navigateToHome()
        }
    }

    override fun initData() {
    }

    private fun navigateToHome() {
        AdState.navigating = true
        ARouter.getInstance()
            .build(Uri.parse(StringDecoder.lookup("")))
            .navigation()
        finish()
    }

    /**
     * Removing callbacks here stops a tick that is already posted from firing after the screen
     * closes and navigating a second time.
     */
    override fun finish() {
        super.finish()
        handler.removeCallbacks(countdownRunnable)
    }
}
