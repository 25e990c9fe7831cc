/*
 * Logs an event, makes the activity's status bar view transparent through StatusBarHelper, marks
 * the activity as rewarded and then closes it.
 */
package com.obraren.guide

import android.os.Build
import unnamed.EventLogger
import unnamed.StatusBarHelper
import unnamed.StringDecoder

class RewardProcessActivityOppoShowWelcome1(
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
        // The status bar view is read through the activity's binding, so that binding must already
        // hold the view when invoke runs.
        StatusBarHelper.setTransparent(activity.binding.statusBar)
        // The rewarded flag is set before finish, so it is already true while the activity closes.
        activity.setRewarded(true)
        activity.finish()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        val result = Unit
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }
}
