/*
 * Stateless callback that navigates to an ARouter route and then records one five-argument event.
 */
package com.obraren.weather.holder

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.EventLogger2
import unnamed.StringDecoder

/**
 * As an object, it is a single shared instance that needs no holder. It can be passed wherever a
 * () -> Unit is expected.
 */
object MainWeatherRealtimeHolderInitView12 : () -> Unit {

    override operator fun invoke(): Unit {

            ARouter.getInstance().build(
                StringDecoder.decode(""),
            ).navigation()
            // Recorded after navigation() returns.
            EventLogger2.record(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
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
