package com.obraren.weather

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.obraren.tools.bean.WPageDataBean
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModel

/** The 40-day forecast of the shown city: the 40-day calendar card on its own screen. */
class Weather40DayActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        val cityCode = AppCityWeatherViewModel.cityKey
        val holder = MainWeather40DayCalendarHolder(this, cityCode, "", supportFragmentManager, container)
        container.addView(holder.itemView)
        holder.bind(WPageDataBean(), "")
    }
}
