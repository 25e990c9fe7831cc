/*
 * Builds an ARouter navigation that carries the holder's city name and city code as string extras,
 * adds two more string extras and one int extra set to 1, and then navigates. Each instance is a
 * zero-argument callback bound to one MainWeatherRealtimeHolder.
 */
package com.obraren.weather.holder

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class MainWeatherRealtimeHolderInitListener1(private val holder: MainWeatherRealtimeHolder) : () -> Unit {

    override operator fun invoke(): Unit {
        val postcard = ARouter.getInstance()
            .build(StringDecoder.decode(""))
        val cityNameKey = StringDecoder.decode("")
        // Read on each call, not at construction, so a later change to the holder's city shows up
        // in the next navigation.
        val cityName = holder.cityName
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        val withCityName = postcard.withString(
            cityNameKey,
            cityName
        )
        val cityCodeKey = StringDecoder.decode("")
        val cityCode = holder.cityCode
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        // All extras go onto the same Postcard, and navigation() at the end of the chain sends it,
        // so an extra must be added before that call to take effect.
        withCityName
            .withString(
                cityCodeKey,
                cityCode
            )
            .withString(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            .withString(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            .withInt(
                StringDecoder.decode(""),
                1
            ).navigation()
        for (i in 0..9) {
        }
        val result = Unit
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

}
