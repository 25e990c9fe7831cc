package com.obraren.weather.holder._24hours

import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda
import unnamed.OneArgFunction
import unnamed.StatusBarHelper
import unnamed.UnitValue

class MainWeather24HourHolderLoadWeatherChangeView(
    val flWeatherNotify: FrameLayout
) : Lambda<UnitValue>(1), OneArgFunction<View?, UnitValue> {

    override fun invoke(view: View?): UnitValue {
        updateNotifyView(view)
        val result = UnitValue.INSTANCE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    fun updateNotifyView(view: View?) {
        if (view == null) {
            StatusBarHelper.hide(flWeatherNotify)
        } else {
            flWeatherNotify.removeAllViews()
            flWeatherNotify.addView(view)
            StatusBarHelper.show(flWeatherNotify)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
