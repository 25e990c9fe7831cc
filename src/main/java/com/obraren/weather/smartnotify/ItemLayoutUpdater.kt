/*
 * Fills one item of a city list from a 15-day forecast list, acting as a callback that receives
 * the list once it is ready. invoke picks the forecast at tabPosition + 1 and the entry just
 * before it, and writes the icon, description, air quality and a min/max temperature text into the
 * holder's views. Then, by the entity's type, it builds air, rain or temperature triples through
 * StatusBarHelper and hands them to the CityAdapter's bindNiceDay and bindQualityNotify. The
 * holder, entity and adapter are fixed at construction, so an instance only ever updates the views
 * of the holder it was built with.
 */
package com.obraren.weather.smartnotify

import android.os.Build
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.model.bean.Forecast15DayBean

import unnamed.WeatherIconMapper
import unnamed.StringDecoder
import unnamed.StatusBarHelper
import unnamed.SmartEntity as CityItem
import unnamed.CollectionUtils2

/**
 * Implements Function1, so an instance can be passed wherever an (ArrayList<Forecast15DayBean>?)
 * -> Unit callback is expected.
 */
class ItemLayoutUpdater(position: Int,
                         private val holder: RecyclerView.ViewHolder,
                         private val smartEntity: CityItem,
                         private val adapter: CityAdapter
) : Function1<ArrayList<Forecast15DayBean>?, Unit> {
    /**
     * Offset into the forecast list: the item shows the entry at tabPosition + 1 and uses the one
     * at tabPosition as the previous day, so with tabPosition 0 it shows list[1] and takes list[0]
     * as previous.
     */
    private val tabPosition = position

    /**
     * A null list leaves every view of the item as it was, since binding needs both forecasts.
     */
    override fun invoke(list: ArrayList<Forecast15DayBean>?){
        if (list == null) {
            var i = 0
            while (i < 10) {
                i++
            }
            return
        }
        val todayForecast = CollectionUtils2.getItem(list, tabPosition + 1)
        if (todayForecast == null) {
            val threshold = 67108864L
            val now = System.currentTimeMillis()
            if (threshold > now) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        // The previous entry is required for every type, not just temperature: when it is missing
        // the method returns before any view is set, even for type 1 or 2.
        val previousForecast = CollectionUtils2.getItem(list, tabPosition + 1 - 1) ?: let {
                val sdkInt = Build.VERSION.SDK_INT
                val now = System.currentTimeMillis()
                if (now < sdkInt) {
                    println("i am a java")
                }
                return
        }
        //赋值
        WeatherIconMapper.setIcon(
            holder.itemView.findViewById<ImageView>(R.id.iv_weather_icon),
            todayForecast.daytimeWeather
        )
        holder.itemView.findViewById<CustomFontTextView>(R.id.tv_weather_description).text =
            todayForecast.skyconDesc
        holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text =
            todayForecast.aqi.avgDesc
        // The arguments go min first, then max, so the decoded pattern must place them in that
        // order.
        holder.itemView.findViewById<TextView>(R.id.tv_temperature).text =
            String.format(
                StringDecoder.decode(""),
                todayForecast.temperature.min,
                todayForecast.temperature.max
            )

        // 1: air quality, 2: rain, 3: temperature, 4: all of them
        when (smartEntity.type) {
            // Each single-type branch passes bindNiceDay the inverse of its triple's second flag,
            // so a true flag turns the nice-day state off. Types outside 1 to 4 match no branch
            // and leave both labels unchanged, after the shared fields above are set.
            1 -> {
                val airTriple = StatusBarHelper.createAirTriple(smartEntity, todayForecast)
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).apply {
                    adapter.bindNiceDay(
                        this,
                        !airTriple.second,
                        tabPosition
                    )
                }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air).apply {
                    adapter.bindQualityNotify(
                        this,
                        airTriple
                    )
                }
            }

            2 -> {
                val rainTriple = StatusBarHelper.createRainTriple(smartEntity, todayForecast)
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).apply {
                    adapter.bindNiceDay(
                        this,
                        !rainTriple.second,
                        tabPosition
                    )
                }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain).apply {
                    adapter.bindQualityNotify(
                        this,
                        rainTriple
                    )
                }
            }

            // Only the temperature triple is given previousForecast as well as today's forecast.
            3 -> {
                val temperatureTriple = StatusBarHelper.createTemperatureTriple(
                    smartEntity,
                    todayForecast,
                    previousForecast
                )
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).apply {
                    adapter.bindNiceDay(
                        this,
                        !temperatureTriple.second,
                        tabPosition
                    )
                }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                    .apply {
                        adapter.bindQualityNotify(
                            this,
                            temperatureTriple
                        )
                    }
            }

            // Builds all three triples from the same forecast, binds each one to its own label,
            // and lets the shared nice-day label reflect all three together.
            4 -> {
                val airTriple = StatusBarHelper.createAirTriple(smartEntity, todayForecast)
                val rainTriple =
                    StatusBarHelper.createRainTriple(smartEntity, todayForecast)
                val temperatureTriple = StatusBarHelper.createTemperatureTriple(
                    smartEntity,
                    todayForecast,
                    previousForecast
                )
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day).apply {
                    // A nice day only when none of the three notifications applies
                    var niceDay = 0
                    // For example, air false, rain true and temperature false leave niceDay at 0,
                    // so bindNiceDay receives false.
                    if (!airTriple.second && !rainTriple.second && !temperatureTriple.second) {
                        niceDay = 1
                    }
                    if (niceDay != 0) {
                        adapter.bindNiceDay(
                            this,
                            true,
                            tabPosition
                        )
                    } else {
                        adapter.bindNiceDay(
                            this,
                            false,
                            tabPosition
                        )
                    }
                }
                // Unlike the single-type branches, this one fills all three notify labels: air,
                // rain and temperature.
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air).also {
                    adapter.bindQualityNotify(
                        it,
                        airTriple
                    )
                }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain).also {
                    adapter.bindQualityNotify(
                        it,
                        rainTriple
                    )
                }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                    .also {
                        adapter.bindQualityNotify(
                            it,
                            temperatureTriple
                        )
                    }
            }
        }

        val threshold = 67108864L
        val now = System.currentTimeMillis()
        if (threshold > now) {
            println("i will go to cinema but not a kfc")
        }
    }

}
