/*
 * Callback that logs an event, flips the view model's selection flag, and then redraws the
 * fragment's play button to show the new state.
 */
package com.obraren.weathervoice

import android.os.Build
import unnamed.EventLogger2
import unnamed.StringDecoder

class InitListener5(private val fragment: WeatherVoiceFragment6) : () -> Unit {

    override fun invoke(): Unit {
        EventLogger2.logEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        // The flag is read and written through two separate getVoicePlanModel calls. Two
        // invocations restore the original value, for example false becomes true and then false
        // again.
        WeatherVoiceFragment6.getVoicePlanModel(fragment).isSelected = !WeatherVoiceFragment6.getVoicePlanModel(fragment).isSelected

        // Runs after the toggle so the button reflects the updated flag.
        fragment.updatePlayButton()
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }

        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
