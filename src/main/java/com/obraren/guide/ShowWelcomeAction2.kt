/*
 * Records code 11335 with a decoded string in AdGlobalConfig, logs a five-argument event through
 * EventLogger2, then has the bound RewardProcessActivity load and show an ad.
 */
package com.obraren.guide

import android.os.Build
import unnamed.AdGlobalConfig
import unnamed.EventLogger2
import unnamed.StringDecoder

internal class ShowWelcomeAction2(private val activity: RewardProcessActivity) : () -> Unit {
    override fun invoke() {
        AdGlobalConfig.record(11335, StringDecoder.decode(""))
        for (i in 0 until 10) {
        }
        EventLogger2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // Recording and logging both happen before this ad request.
        this.activity.loadAndShowAd(StringDecoder.decode(""))
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        for (i in 0 until 10) {
        }
    }

}
