package com.obraren.weather.smartnotify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.R
import unnamed.SmartEntity as CityItem

/** ItemLayoutUpdater's name of the smart-notify city adapter. */
typealias CityAdapter = SmartNotifyCityAdapter

/** The smart-notify city pages: each city's weather for the day and its notify hints (ItemLayoutUpdater). */
class SmartNotifyCityAdapter(private val fragment: SmartNotifyFragment) :
    RecyclerView.Adapter<SmartNotifyCityAdapter.Holder>() {
    var items = arrayListOf<CityItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.smart_notify_city_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val city = items[position]
        holder.itemView.findViewById<TextView>(R.id.tv_city_name).text = city.cityName
        listOf(R.id.smsn_tv_nice_day, R.id.tv_quality_notify_air, R.id.tv_quality_notify_rain,
            R.id.tv_quality_notify_temperature).forEach { holder.itemView.findViewById<View>(it).visibility = View.GONE }
        ItemLayoutUpdater(0, holder, city, this).invoke(city.forecasts)
    }

    /** Shows the nice-day hint when nothing is to be notified on the day of the tab. */
    fun bindNiceDay(view: TextView, niceDay: Boolean, tabPosition: Int) {
        view.visibility = if (niceDay) View.VISIBLE else View.GONE
    }

    /** Shows the notify hint (its text and colour) when the rule applies. */
    fun bindQualityNotify(view: TextView, rule: Triple<String?, Boolean, Int>) {
        view.visibility = if (rule.second) View.VISIBLE else View.GONE
        view.text = rule.first
        view.setTextColor(rule.third)
    }
}
