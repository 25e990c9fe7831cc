/*
 * Logs an event, registers an action with ActionRegistry and closes the wrapped activity. Unlike
 * the Vip1 variant, it never sets the rewarded flag.
 */
package com.obraren.guide

import unnamed.ActionRegistry
import unnamed.EventLogger
import unnamed.StringDecoder

class RewardProcessActivityOppoShowVip2(
    private val activity: RewardProcessActivityOppo
) : () -> Any {

    override fun invoke(): Any {
        // The spread operator unpacks the array, so logEvent receives the six decrypted strings as
        // separate vararg arguments after the first one. This is the same as listing them
        // directly.
        EventLogger.logEvent(
            StringDecoder.decrypt(""),
            *arrayOf<String>(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
        )
        ActionRegistry.register(StringDecoder.decrypt(""), "")
        // The activity is closed only after the action is registered.
        activity.finish()
        for (i in 0 until 10) {
        }
        val result = Unit
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }
}
