/*
 * Logs one event with six string arguments through EventLogger2, then asks the bound
 * RewardProcessActivity to load and show an ad named by a decoded string.
 */
package com.obraren.guide

import android.os.Build
import unnamed.EventLogger2
import unnamed.StringDecoder

internal class ShowFishingAction(private val activity: RewardProcessActivity) : () -> Unit {
    override fun invoke() {
        EventLogger2.logEvent(StringDecoder.decode(""), *arrayOf(
                    StringDecoder.decode(""), 
                    StringDecoder.decode(""), 
                    StringDecoder.decode(""), 
                    StringDecoder.decode(""), 
                    StringDecoder.decode(""), 
                    StringDecoder.decode("")))
        var i  = 0
        // The event above is logged before this call, so it stays recorded even if loading or
        // showing the ad throws.
        activity.loadAndShowAd(StringDecoder.decode(""))
        while (i < 10) {
            i += 1
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
