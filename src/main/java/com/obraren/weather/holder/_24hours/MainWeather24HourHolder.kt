/*
 * Fills the 24-hour card from a WPageDataBean: bindData() replaces HourAdapter's list of hours,
 * then either builds a TextView notice from the forecast's key point or passes null when there is
 * none. The notice goes to MainWeather24HourHolderLoadWeatherChangeView, which is built around the
 * fl_weather_notify frame. Scrolling and the title tap go to helper classes that are given this
 * holder.
 */
package com.obraren.weather.holder._24hours

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.WForecast24HourBean
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import unnamed.WeatherIconMapper

/**
 * The 24-hour card of a city page: one column per hour (time, weather icon, temperature) and, above it, the notice
 * of a coming weather change (the forecast's key point) when there is one.
 */
class MainWeather24HourHolder(
    val context: Context,
    val cityName: String?,
    val cityCode: String?,
    private val fragmentManager: FragmentManager?,
    parent: ViewGroup,
    private val pageIndex: Int
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_24hour_holder_mainweather, parent, false)) {
    /** When the horizontal scroll was last reported. */
    var timestamp: Long = 0L

    /**
     * Kept for the holder's whole life; bindData() swaps its list instead of creating a new
     * adapter.
     */
    private val hourAdapter = HourAdapter()
    private val loadWeatherChangeView =
        MainWeather24HourHolderLoadWeatherChangeView(itemView.findViewById<FrameLayout>(R.id.fl_weather_notify))

    init {
        val hours: RecyclerView = itemView.findViewById(R.id.rv_24hour)
        hours.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        hours.adapter = hourAdapter
        // The scroll listener is given this holder itself, so it can reach the holder's public
        // fields.
        hours.addOnScrollListener(MainWeather24HourHolderInitView(this))
        itemView.findViewById<View>(R.id.tv_24hour_title).setOnClickListener { MainWeather24HourHolderInitListener(this).invoke() }
    }

    override fun bindData(data: Any?, key: String) {
        if (data !is WPageDataBean) return
        val forecast = data.forecast24HourWeather
        // A page without a 24-hour forecast empties the row rather than keeping the previous
        // page's hours.
        hourAdapter.hours = forecast?.forecast24HourWeathers ?: emptyList()
        hourAdapter.notifyDataSetChanged()
        val keypoint = forecast?.forecastKeypoint
        // Null and "" both count as no key point, so in either case the notice helper is called
        // with null.
        if (keypoint.isNullOrEmpty()) {
            loadWeatherChangeView.invoke(null)
        } else {
            // Inflated with a null root, so the layout_ attributes on the layout's root are not
            // applied; the helper decides where the notice goes.
            val notice = LayoutInflater.from(context).inflate(R.layout.item_weather_change_notice, null) as TextView
            notice.text = keypoint
            loadWeatherChangeView.invoke(notice)
        }
    }

    /** The hours of the card. */
    class HourAdapter : RecyclerView.Adapter<HourAdapter.HourHolder>() {
        var hours: List<WForecast24HourBean> = emptyList()

        class HourHolder(view: View) : RecyclerView.ViewHolder(view) {
            val time: TextView = view.findViewById(R.id.tv_hour_time)
            val icon: ImageView = view.findViewById(R.id.iv_hour_weather)
            val temperature: TextView = view.findViewById(R.id.tv_hour_temperature)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            HourHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_24hour, parent, false))

        override fun getItemCount() = hours.size

        /**
         * Each hour shows its date string as given, its icon from weatherType with the same false
         * flag as the realtime card, and its temperature with "°": 18 gives "18°" and null gives
         * "°".
         */
        override fun onBindViewHolder(holder: HourHolder, position: Int) {
            val hour = hours[position]
            holder.time.text = hour.date
            holder.icon.setImageResource(WeatherIconMapper.getWeatherIcon(hour.weatherType, false))
            holder.temperature.text = "${hour.temperature ?: ""}°"
        }
    }
}
