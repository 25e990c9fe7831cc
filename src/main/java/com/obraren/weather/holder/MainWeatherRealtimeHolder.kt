/*
 * Fills the realtime card from a WPageDataBean: bindData() writes the temperature, humidity,
 * weather icon and text, wind, apparent temperature and AQI, then hands the remaining values to a
 * horizontal RealtimeDetailAdapter row. Temperature and humidity go through RealtimeValueView,
 * whose update() is triggered by playAnimation() after each bind. Taps and scrolling are passed to
 * separate helper classes, and the guide overlay is shown by showGuide() and hidden again by
 * tapping it.
 */
package com.obraren.weather.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.WPageDataBean
import com.obraren.tools.bean.WRealtimeBean
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.view.RealtimeValueView
import unnamed.StatusBarHelper
import unnamed.WeatherIconMapper

/**
 * The realtime card at the top of a city page: the temperature, the weather, humidity, wind, the apparent
 * temperature and the air quality now, with a row of the other realtime values.
 */
class MainWeatherRealtimeHolder(
    val context: Context,
    val cityName: String?,
    val cityCode: String?,
    private val fragmentManager: FragmentManager?,
    parent: ViewGroup,
    private val pageIndex: Int
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_realtime_holder_mainweather, parent, false)) {

    /** The card's values that show their latest value on update(). */
    class RealtimeViews(val temperatureView: RealtimeValueView, val humidityView: RealtimeValueView)

    /**
     * Public, so code outside the holder can reach the two animated values; playAnimation() works
     * only on these.
     */
    val realtimeViews = RealtimeViews(itemView.findViewById(R.id.tv_temperature), itemView.findViewById(R.id.tv_humidity))
    private val weatherIcon: ImageView = itemView.findViewById(R.id.iv_weather_icon)
    private val description: TextView = itemView.findViewById(R.id.tv_weather_description)
    private val wind: TextView = itemView.findViewById(R.id.tv_wind)
    private val apparent: TextView = itemView.findViewById(R.id.tv_apparent_temperature)
    private val airQuality: TextView = itemView.findViewById(R.id.tv_air_quality)
    private val guide: View = itemView.findViewById(R.id.iv_realtime_guide)
    private val detailAdapter = RealtimeDetailAdapter()

    init {
        val details: RecyclerView = itemView.findViewById(R.id.rv_realtime_details)
        details.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        details.adapter = detailAdapter
        /**
         * Scroll events of the detail row go to a listener that is given no reference to this
         * holder.
         */
        details.addOnScrollListener(MainWeatherRealtimeHolderInitView1())
        /**
         * Each tap builds a fresh action object, passing this holder where the action takes one,
         * and invokes it at once; the air-quality action takes no holder.
         */
        itemView.findViewById<View>(R.id.ll_realtime_main).setOnClickListener { MainWeatherRealtimeHolderInitListener1(this).invoke() }
        realtimeViews.temperatureView.setOnClickListener { MainWeatherRealtimeHolderInitView10(this).invoke() }
        itemView.findViewById<View>(R.id.fl_realtime_ad).setOnClickListener { MainWeatherRealtimeHolderInitView11(this).invoke() }
        airQuality.setOnClickListener { MainWeatherRealtimeHolderInitView12.invoke() }
        itemView.findViewById<View>(R.id.tv_go_40day).setOnClickListener { MainWeatherRealtimeHolderInitView13(this).invoke() }
        guide.setOnClickListener { StatusBarHelper.hide(guide) }
    }

    override fun bindData(data: Any?, key: String) {
        // Anything but a WPageDataBean, or a page with no realtime data, leaves every view showing
        // its previous values.
        if (data !is WPageDataBean) return
        val realtime: WRealtimeBean = data.realTimeWeather ?: return
        // A null temperature shows just "°"; a temperature of 23 shows "23°".
        realtimeViews.temperatureView.value = "${realtime.temperature ?: ""}°"
        realtimeViews.humidityView.value = realtime.humidity ?: ""
        // Runs after the new values are set, so update() shows this bind's temperature and
        // humidity.
        playAnimation()
        weatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(realtime.weatherType, false))
        description.text = realtime.weatherCustomDesc
        // Direction and level are joined with no space between them, and either one that is null
        // is dropped.
        wind.text = "${realtime.windDirection ?: ""}${realtime.windLevel ?: ""}"
        apparent.text = "${realtime.apparentTemperature ?: ""}°"
        // The level text is followed directly by the number, both from aqiInt, while the colouring
        // on the next line reads the raw aqi field instead.
        airQuality.text = "${StatusBarHelper.getAqiLevelText(realtime.aqiInt)}${realtime.aqiInt}"
        WeatherIconMapper.bindAirQualityView(airQuality, realtime.aqi, true)
        // listOfNotNull drops missing values, so the row holds zero to four items, always in this
        // order.
        detailAdapter.values = listOfNotNull(realtime.pressure, realtime.ultravioletDesc, realtime.visibility, realtime.comfortDesc)
        detailAdapter.notifyDataSetChanged()
    }

    /** Shows the card's values again (the temperature and humidity). */
    fun playAnimation() {
        realtimeViews.temperatureView.update()
        realtimeViews.humidityView.update()
    }

    /** Shows the one-time guide over the card. */
    fun showGuide() {
        StatusBarHelper.show(guide)
    }

    /** The row of the other realtime values. */
    class RealtimeDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced wholesale on each bind; the caller must notify the adapter afterwards.
         */
        var values: List<String> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_realtime_detail, parent, false)
            ) {}

        override fun getItemCount() = values.size

        /**
         * The cast requires the root view of item_realtime_detail to be a TextView.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = values[position]
        }
    }
}
