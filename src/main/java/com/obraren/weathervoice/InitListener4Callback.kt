/*
 * Callback handed to SelectAnchorDialog that registers an action, re-applies the view model's
 * current page data, and then refreshes the fragment's title.
 */
package com.obraren.weathervoice

import android.os.Build
import unnamed.ActionRegistry
import unnamed.StringDecoder

class InitListener4Callback(private val fragment: WeatherVoiceFragment6) : () -> Unit {

    override fun invoke(): Unit {
        ActionRegistry.register(StringDecoder.decode(""),
                "")

        // Unlike the other listeners, this passes the page data value without a null check, so a
        // null value reaches updatePageData unchanged.
        WeatherVoiceFragment6.updatePageData(fragment, WeatherVoiceFragment6.getVoicePlanModel(fragment).getPageData().value)

        fragment.updateTitle()
        for (i in 0 until 10) {
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
