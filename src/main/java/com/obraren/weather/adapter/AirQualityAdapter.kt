/*
 * setData stores the page data and the city name, then redraws. The list then holds one header
 * row, bound with that data and the tag given at construction. Each header that is made is kept,
 * so the page's visibility calls reach it.
 */
package com.obraren.weather.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.bean.WPageDataBean
import com.obraren.weather.holder.AirQualityHeader2
import unnamed.FragmentArgs

/** The air-quality page's list: the header with the city's AQI dial and its six pollutants. */
class AirQualityAdapter(private val tag: String, private val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<AirQualityHeader2>() {
    private var pageData: WPageDataBean? = null
    private var cityName = ""
    private val holders = ArrayList<AirQualityHeader2>()

    fun setData(data: WPageDataBean?, title: String?) {
        pageData = data
        cityName = title ?: ""
        notifyDataSetChanged()
    }

    /**
     * The city id and name are read when the header is made, so a name set later reaches only
     * headers made after that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirQualityHeader2 =
        AirQualityHeader2(parent.context, FragmentArgs.getCityId(), cityName, fragmentManager, parent, true)
            .also { holders.add(it) }

    override fun onBindViewHolder(holder: AirQualityHeader2, position: Int) {
        holder.bindData(pageData, tag)
    }

    /**
     * Shows no rows until setData gets non-null data, then exactly one row.
     */
    override fun getItemCount() = if (pageData == null) 0 else 1

    fun onVisible() = holders.forEach { it.onVisible() }

    fun onInvisible() = holders.forEach { it.onInvisible() }
}
