/*
 * A one-argument callback that shows the given view inside a FrameLayout, or hides the layout when
 * the view is null, with StatusBarHelper toggling its visibility.
 */
package com.obraren.weather.holder._24hours

import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda
import unnamed.StatusBarHelper

class MainWeather24HourHolderLoadWeatherChangeView(
    val flWeatherNotify: FrameLayout
) : Lambda<Unit>(1), (View?) -> Unit {

    override fun invoke(view: View?): Unit {
        updateNotifyView(view)
        val result = Unit
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    fun updateNotifyView(view: View?) {
        if (view == null) {
            // A null view hides the layout but leaves its current child in place.
            StatusBarHelper.hide(flWeatherNotify)
        } else {
            // Clearing first means a repeated call replaces the earlier view instead of stacking a
            // second one on top.
            flWeatherNotify.removeAllViews()
            flWeatherNotify.addView(view)
            StatusBarHelper.show(flWeatherNotify)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
