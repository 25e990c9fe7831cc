/*
 * Acts as a callback that receives a city's forecast list and fills a list item for the chosen day
 * tab. It reads the selected day at tabPosition + 1 and the day before it at tabPosition, then
 * sets the icon, description, air quality and temperature range. It then picks notify rules by
 * smartEntity.type(). Each rule returns a Triple whose second value marks a triggered hint.
 * CityAdapter.applyNiceDay shows the nice-day label only when no chosen rule fired, and
 * CityAdapter.applyNotify fills the matching hint view.
 */
package com.lanbefen.weather.smartnotify

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavanix.tools.view.CustomFontTextView
import com.lanbefen.weather.R
import com.lanbefen.weather.model.bean.Forecast15DayBean

import unnamed.NotifyRules
import unnamed.SmartEntity
import unnamed.StringDecoder
import unnamed.loadIcon

// Fills a city item with the forecast of the selected day tab and its notify hints.
class ItemLayoutUpdater(
    private val tabPosition: Int,
    private val holder: RecyclerView.ViewHolder,
    private val smartEntity: SmartEntity,
    private val cityAdapter: CityAdapter,
) : Function1<ArrayList<Forecast15DayBean>?, Unit> {
    override fun invoke(p1: ArrayList<Forecast15DayBean>?) {
        // A null list returns before any view is touched.
        val forecast15DayBean = p1 ?: return
        // Tab 0 maps to index 1, with index 0 as the day before, so the list needs at least
        // tabPosition + 2 entries or nothing is drawn.
        val day = forecast15DayBean.getOrNull(tabPosition + 1) ?: return
        // Only the temperature rule uses this earlier day, but if it is missing the whole update
        // still stops.
        val yesterday = forecast15DayBean.getOrNull(tabPosition) ?: return
        // The icon follows the daytime weather only.
        holder.itemView.findViewById<ImageView>(R.id.iv_weather_icon).loadIcon(day.daytimeWeather)
        holder.itemView.findViewById<CustomFontTextView>(R.id.tv_weather_description).text = day.skyconDesc
        holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text = day.aqi.avgDesc
        holder.itemView.findViewById<TextView>(R.id.tv_temperature).apply {
            val format = StringDecoder.decode("")
            // The minimum is passed first and the maximum second as the format arguments.
            val value = String.format(format, day.temperature.min, day.temperature.max)
            text = value
        }
        // Type values outside 1 to 4 fill only the base fields above and leave the nice-day and
        // hint views as they were.
        when (smartEntity.type()) {
            1 -> {
                val airRuleResult: Triple<String, Boolean, Int> = NotifyRules.airRule(smartEntity, day)
                val textView: TextView = holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                // The value is negated because second being true means the air rule raised a hint.
                CityAdapter.applyNiceDay(cityAdapter, textView, !airRuleResult.second, tabPosition)
                val textView2: TextView = holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air)
                CityAdapter.applyNotify(cityAdapter, textView2, airRuleResult)
            }
            2 -> {
                val noted = NotifyRules.rainRule(smartEntity, day)
                val textView = holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                CityAdapter.applyNiceDay(cityAdapter, textView, !noted.second, tabPosition)
                val textView2 = holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain)
                CityAdapter.applyNotify(cityAdapter, textView2, noted)
            }
            3 -> {
                // Unlike the other rules, this one also takes the previous entry, so it can
                // compare the selected day against it.
                val noted = NotifyRules.temperatureRule(smartEntity, day, yesterday)
                val textView = holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                CityAdapter.applyNiceDay(cityAdapter, textView, !noted.second, tabPosition)
                val textView2 = holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                CityAdapter.applyNotify(cityAdapter, textView2, noted)
            }
            4 -> {
                val airResult = NotifyRules.airRule(smartEntity, day)
                val rainResult = NotifyRules.rainRule(smartEntity, day)
                val temperatureResult = NotifyRules.temperatureRule(smartEntity, day, yesterday)
                val textView = holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                // A nice day here needs all three rules to be quiet, and any single triggered hint
                // clears it.
                val isNiceDay = !(airResult.second || rainResult.second || temperatureResult.second)
                CityAdapter.applyNiceDay(cityAdapter, textView, isNiceDay, tabPosition)
                // All three hint views are filled in this case, each from its own rule result.
                val textView2 = holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air)
                CityAdapter.applyNotify(cityAdapter, textView2, airResult)
                val textView3 = holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain)
                CityAdapter.applyNotify(cityAdapter, textView3, rainResult)
                val textView4 = holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                CityAdapter.applyNotify(cityAdapter, textView4, temperatureResult)
            }
        }
    }
}
