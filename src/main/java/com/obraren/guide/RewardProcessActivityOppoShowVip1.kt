/*
 * Logs an event, marks the wrapped activity as rewarded, registers an action with ActionRegistry
 * and closes the activity, all in a single call to invoke.
 */
package com.obraren.guide

import unnamed.ActionRegistry
import unnamed.EventLogger
import unnamed.StringDecoder

class RewardProcessActivityOppoShowVip1(
    private val activity: RewardProcessActivityOppo
) : () -> Any {

    override fun invoke(): Any {
        EventLogger.logEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        // The rewarded flag is set before finish, so it is already true when the activity starts
        // closing.
        activity.setRewarded(true)
        ActionRegistry.register(StringDecoder.decrypt(""), "")
        // Closing comes last, after the registration has been made.
        activity.finish()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        val result = Unit
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }
}
