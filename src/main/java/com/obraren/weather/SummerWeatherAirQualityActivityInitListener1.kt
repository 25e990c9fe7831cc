/*
 * Hides the activity's address and fake status bar while its list is at the top, and shows them
 * once the list has been scrolled down.
 */
package com.obraren.weather

import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.databinding.EnjoyweatherAirQualityActivityBinding

class SummerWeatherAirQualityActivityInitListener1(@JvmField val activity: SummerWeatherAirQualityActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // canScrollVertically(-1) is false only when the list cannot move further up, which means
        // it is at its top.
        if (!(activity.binding as EnjoyweatherAirQualityActivityBinding).recyclerView.canScrollVertically(-1)) {
            activity.setContentVisible(false)
        } else {
            activity.setContentVisible(true)
        }
    }
}
