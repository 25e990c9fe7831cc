package com.obraren.weather.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.WPageDataBean
import com.obraren.weather.holder.AirQualityHeader2

/**
 * The enjoy-weather air-quality list: the header with the city's AQI dial and its six pollutants ([showTitle]: the
 * header shows the city's name, as on the screen of its own; the tab shows none).
 */
class SummerWeatherAirQualityAdapter(private val tag: String, private val context: Context, private val showTitle: Boolean) :
    RecyclerView.Adapter<AirQualityHeader2>() {
    private var fragmentManager: FragmentManager? = null
    private var pageData: WPageDataBean? = null
    private var cityName = ""
    private var cityCode = ""

    fun setData(fragmentManager: FragmentManager, data: WPageDataBean, cityName: String, cityCode: String, pageType: Int) {
        this.fragmentManager = fragmentManager
        this.pageData = data
        this.cityName = cityName
        this.cityCode = cityCode
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AirQualityHeader2(context, cityCode, cityName, fragmentManager!!, parent, showTitle)

    override fun onBindViewHolder(holder: AirQualityHeader2, position: Int) {
        holder.bindData(pageData, tag)
    }

    override fun getItemCount() = if (pageData == null) 0 else 1
}
