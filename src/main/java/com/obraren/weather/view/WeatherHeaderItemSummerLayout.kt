package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obraren.tools.bean.WForecast15DayBean

/** A day of the Summer style's today/tomorrow header: its label, weather and temperatures. */
class WeatherHeaderItemSummerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun bind(label: String?, day: WForecast15DayBean?) {
        text = "${label ?: ""} ${day?.dayWeatherCustomDesc ?: ""} ${day?.temperature?.min}~${day?.temperature?.max}°"
    }
}
