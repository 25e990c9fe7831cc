/*
 * Zero-argument callback tied to a WeatherVoiceFragment6 that logs an event and then either
 * refreshes the page or starts playback. If the shared PlayerHolder player is playing, it
 * re-applies the view model's current page data to the fragment. Otherwise it asks the fragment to
 * play its selected item.
 */
package com.obraren.weathervoice

import android.os.Build
import unnamed.EventLogger2
import unnamed.PlayerHolder
import unnamed.StringDecoder

class InitListener3(private val fragment: WeatherVoiceFragment6) : () -> Unit {

    override fun invoke(): Unit {
        EventLogger2.logEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        // A null player counts as not playing, because the safe call yields null and null == true
        // is false.
        val isPlaying = PlayerHolder.player?.isPlaying == true
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (isPlaying) {
            // Page data is applied only when its value is non-null, so a null value skips the
            // update entirely.
            WeatherVoiceFragment6.getVoicePlanModel(fragment).getPageData().value?.also { it ->
                WeatherVoiceFragment6.updatePageData(fragment, it)
            }
        } else {
            WeatherVoiceFragment6.defaultCount
            fragment.playSelectedItem()
            for (i in 0 until 10) {
            }
        }
        for (i in 0 until 10) {
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

    }
}
