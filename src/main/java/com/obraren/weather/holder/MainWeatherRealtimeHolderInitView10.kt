/*
 * Updates the holder's temperature view and then its humidity view, applying StatusBarHelper to
 * each right after its update. It then sets the ConfigStore enabled flag and navigates to an
 * ARouter route.
 */
package com.obraren.weather.holder

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ConfigStore
import unnamed.StatusBarHelper
import unnamed.StringDecoder

class MainWeatherRealtimeHolderInitView10(private val holder: MainWeatherRealtimeHolder) :
    () -> Unit {

    override operator fun invoke(): Unit {
        holder.realtimeViews.temperatureView
            .update()
        StatusBarHelper.apply(holder.realtimeViews.temperatureView)
        holder.realtimeViews.humidityView
            .update()
        StatusBarHelper.apply(holder.realtimeViews.humidityView)
        // The flag is set before navigation, so it is already true when the route is opened.
        ConfigStore.enabled = true
        ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        val result = Unit
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return result
    }

}
