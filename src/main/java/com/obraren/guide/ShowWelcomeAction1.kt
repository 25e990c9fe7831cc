/*
 * Logs an event, passes the activity's content view to StatusBarHelper.hide, and then either shows
 * the ads the activity has already loaded or finishes the activity. It reads the activity's
 * welcomeAdLoaded and sideAdLoaded flags and its nullable interstitialWorker and stickerWorker, so
 * the activity must set these before invoke runs.
 */
package com.obraren.guide

import android.os.Build
import com.obraren.weather.databinding.ActivityRewardProcessBinding
import unnamed.EventLogger2
import unnamed.StatusBarHelper
import unnamed.StringDecoder

internal class ShowWelcomeAction1(private val activity: RewardProcessActivity) : () -> Unit {
    override fun invoke() {
        EventLogger2.logEvent(StringDecoder.decode(""), *arrayOf(
                    StringDecoder.decode(""), 
                    StringDecoder.decode(""), 
                    StringDecoder.decode(""), 
                    StringDecoder.decode("")))
        // The cast throws ClassCastException if the activity's binding is of any other type.
        StatusBarHelper.hide((this.activity.binding as ActivityRewardProcessBinding).contentView)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (activity.welcomeAdLoaded) {
            for (i in 0 until 10) {
            }
            // With a null interstitialWorker, the ?. call shows nothing and the activity is not
            // finished either.
            this.activity.interstitialWorker?.showAd(this.activity)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // The sticker ad is shown only after the interstitial, and only when the welcome ad
            // was also loaded.
            if (activity.sideAdLoaded) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                this.activity.stickerWorker?.showAd(this.activity)
            }
        } else {
            // No ad is shown on this path; the activity simply closes.
            activity.finish()
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
