package com.obraren.weather

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.obraren.tools.bean.WPageDataBean
import unnamed.FragmentArgs

/** The 40-day forecast of the weather home's current city: the 40-day calendar card on its own screen. */
class Weather40DayActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        val holder = MainWeather40DayCalendarHolder(this, FragmentArgs.getCurrentCityCode(),
            FragmentArgs.getCurrentCityName(), supportFragmentManager, container)
        container.addView(holder.itemView)
        holder.bind(WPageDataBean(), "")
    }
}
