/*
 * Shows a city's air quality: the AQI on a plate view, its level text, and a grid of six pollutant
 * values fed through AirQualityGasAdapter2. The click listener is fixed at construction with the
 * city's code and name, so each holder serves one city, while bind() reads only the WPageDataBean
 * it is given.
 */
package com.obraren.weather.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.WGasBean
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.adapter.AirQualityGasAdapter2
import com.obraren.weather.view.AirQualityPlateView
import unnamed.AirQualityClickListener
import unnamed.StatusBarHelper

/** The weather home's air-quality card: the city's AQI, its level and the six pollutants; a tap opens the air-quality page. */
class MainWeatherAirQualityHolder2(
    context: Context,
    cityName: String?,
    cityCode: String?,
    fragmentManager: FragmentManager?,
    parent: ViewGroup,
    pageIndex: Int
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_air_quality_holder_mainweather, parent, false)) {
    private val plate: AirQualityPlateView = itemView.findViewById(R.id.aq_plate)
    private val level: TextView = itemView.findViewById(R.id.tv_aqi_level)
    private val gases = AirQualityGasAdapter2()

    init {
        itemView.findViewById<RecyclerView>(R.id.gas_recycler_view).apply {
            // Three columns lay the six pollutants out as two rows.
            layoutManager = GridLayoutManager(context, 3)
            adapter = gases
        }
        itemView.setOnClickListener(AirQualityClickListener(cityCode, cityName))
    }

    override fun bind(data: Any?, key: String) {
        val page = data as? WPageDataBean ?: return
        // Without a realtime AQI the card is left as it was, with the plate and the grid
        // untouched.
        val aqi = page.realTimeWeather?.getAqiInt() ?: return
        plate.setValues(aqi)
        level.text = StatusBarHelper.getAQIStatus(aqi)
        // With an AQI but no pollutant data, the plate and level update while the grid keeps its
        // previous values.
        val air = page.airQuality ?: return
        // The order pm25, pm10, so2, no2, co, o3 fixes each value's cell in the grid.
        gases.setData(listOf(air.pm25, air.pm10, air.so2, air.no2, air.co, air.o3).map { WGasBean().apply { value = it } })
        gases.notifyDataSetChanged()
    }
}
