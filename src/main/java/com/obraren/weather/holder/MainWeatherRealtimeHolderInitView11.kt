/*
 * Callback bound to a MainWeatherRealtimeHolder that refreshes the ad configuration and then
 * records one five-argument event.
 */
package com.obraren.weather.holder

import android.os.Build
import java.util.Objects
import unnamed.AdConfig
import unnamed.EventLogger2
import unnamed.StringDecoder

class MainWeatherRealtimeHolderInitView11(private val holder: MainWeatherRealtimeHolder) :
    () -> Unit {

    override operator fun invoke(): Unit {
        // Throws NullPointerException if the holder is null, before any refresh or logging takes
        // place.
        Objects.requireNonNull(holder)
        AdConfig.refresh()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        for (i in 0..9) {
        }
        // Runs only after AdConfig.refresh returns normally, so an exception from the refresh
        // skips this record.
        EventLogger2.record(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        for (i in 0..9) {
        }
        val result = Unit
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }

}
