/*
 * Logs an event and asks the wrapped activity to show a reward, like the Fishing2 variant but with
 * a five-argument log call.
 */
package com.obraren.guide

import android.os.Build
import unnamed.EventLogger
import unnamed.StringDecoder

class RewardProcessActivityOppoShowWelcome2(
    private val activity: RewardProcessActivityOppo
) : () -> Any {

    override fun invoke(): Any {
        EventLogger.logEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        // The activity is left open because finish is never called here. invoke returns Unit once
        // showReward completes.
        activity.showReward(StringDecoder.decrypt(""))
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        val result = Unit
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }
}
