/*
 * A zero-argument callback that opens a page through ARouter for the holder's city. invoke calls
 * navigate and returns Unit. navigate builds a Postcard for a decoded route path, attaches the
 * holder's city name, the city code, two more decoded string pairs and an integer extra of 1, then
 * calls navigation() to open the page.
 */
package com.obraren.weather.holder._24hours

import android.os.Build
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Lambda
import unnamed.StringDecoder

class MainWeather24HourHolderInitListener constructor(
    val holder: MainWeather24HourHolder
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        navigate()
        val result = Unit
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    // 通过 ARouter 跳转页面，并携带城市参数
    fun navigate() {
        val postcard: Postcard = ARouter.getInstance()
            .build(StringDecoder.decode(""))
        val cityNameKey = StringDecoder.decode("")
        // cityName and cityCode are read from the holder each time the callback fires, so the page
        // gets the holder's current values, not the ones it held when this listener was created.
        val cityName = holder.cityName
        for (i in 0 until 10) {
        }
        val withCityName: Postcard = postcard.withString(cityNameKey, cityName)
        val cityCodeKey = StringDecoder.decode("")
        val cityCode = holder.cityCode
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        withCityName.withString(cityCodeKey, cityCode)
            .withString(StringDecoder.decode(""), StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), StringDecoder.decode(""))
            .withInt(StringDecoder.decode(""), 1)
            .navigation()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
