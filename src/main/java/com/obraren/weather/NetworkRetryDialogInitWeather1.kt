/*
 * Fills the dialog's weather views from page data: finds today's entry in the fifteen-day
 * forecast, chooses its day or night weather type, and sets label, icon and min/max temperature.
 * Missing data or no date match returns without touching any view.
 */
package com.obraren.weather

import com.obraren.tools.bean.WPageDataBean
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import unnamed.ConfigStore
import unnamed.DateUtil
import unnamed.NetworkRetryDialog
import unnamed.StringDecoder
import unnamed.WeatherIconMapper

class NetworkRetryDialogInitWeather1(
    private val dialog: NetworkRetryDialog,
    private val model: AppCityWeatherViewModelV2
) : (WPageDataBean?) -> Unit {

    override fun invoke(data: WPageDataBean?): Unit {
        val days = data
            ?.forecast15DayWeathers
            ?.forecast15DayWeathers
            ?: return Unit
        // A city with no stored night flag is treated as daytime.
        val night = ConfigStore.nightFlags[dialog.cityKey] ?: false
        val today = DateUtil.today(dialog.dateFormat)
        // Use the last forecast entry whose date matches today
        var index = -1
        days.forEachIndexed { i, bean ->
            if (bean.date == today) {
                index = i
            }
        }
        // No forecast date equals today, so nothing is updated.
        if (index < 0) {
            return Unit
        }
        val forecast = days[index] ?: return Unit
        val weatherCode = if (night) forecast.nightWeatherType else forecast.dayWeatherType
        dialog.binding?.weatherText?.text = WeatherIconMapper.label(weatherCode)
        dialog.binding?.weatherIcon?.setImageResource(WeatherIconMapper.iconRes(weatherCode, night))
        // Example: min 12 and max 20 gives "12/20℃".
        dialog.binding?.temperatureText?.text =
            "${forecast.temperature.min}/${forecast.temperature.max}℃"
        val updateAt = model.getCacheTime(dialog.cityKey)
        // A zero or negative cache time leaves the existing update-time text in place.
        if (updateAt > 0) {
            dialog.binding?.updateTimeText?.text = StringDecoder.decode("") + dialog.timeFormat.format(updateAt)
        }
        return Unit
    }
}
