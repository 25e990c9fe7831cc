package com.obraren.weather.holder.rainmap

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.obraren.weather.R
import com.obraren.weather.view.WarningBanner

/** The 2-hour rain card of the SeeNow style. Not in the first commit, and no listed card type reaches it: declared with the members CityWeatherAdapter uses. */
class RainMapSeeNowWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The card's views. */
    class Binding(root: View) {
        @JvmField val layoutRoot: View = root
        @JvmField val tvKeypoint: TextView = root.findViewById(R.id.tv_keypoint)
        @JvmField val rainChart: View = root.findViewById(R.id.rain_chart)
        @JvmField val lottieRain: LottieAnimationView = root.findViewById(R.id.lottie_rain)
        @JvmField val layoutRainMap: View = root.findViewById(R.id.layout_rain_map)
        @JvmField val warningBanner: WarningBanner = root.findViewById(R.id.warning_banner)
    }

    @JvmField
    val binding = Binding(itemView)

    companion object {
        @JvmStatic
        fun showRadarData(holder: RainMapSeeNowWeatherHolder, radar: List<*>) {}
    }
}
