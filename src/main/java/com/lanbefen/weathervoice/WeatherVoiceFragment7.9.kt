package com.lanbefen.weathervoice

import android.annotation.SuppressLint
import com.blankj.utilcode.util.TimeUtils
import com.quavanix.tools.bean.WForecast15DayBean
import com.quavanix.tools.bean.WPageDataBean
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import com.lanbefen.weather.viewmodel.VoicePlanModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.AirQualityLevels
import unnamed.ForecastDayRules
import unnamed.StringDecoder
import unnamed.TimeUtils2
import unnamed.VideoPathBuilder

class WeatherVoiceFragment7 : LayoutBaseFragment() {

    lateinit var binding: WeatherVoiceFragment7Binding
    @JvmField
    val voicePlanModel = VoicePlanModel(this)

    // Fills the weather voice screen's text and icon views from the page data,
    // choosing the forecast wording by the hour of day.
    @SuppressLint("")
    fun showWeather(bean: WPageDataBean?) {
        bean?.let {
            binding.timeText.text = TimeUtils.getNowString(SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)).toString() + " " + TimeUtils2.lunarDate()
            binding.windText.text = it.realTimeWeather.windDirection + it.realTimeWeather.windLevel
            binding.aqiText.text = StringDecoder.decode("") + AirQualityLevels.levelOf(it.airQuality.aqi)
            binding.descText.text = it.realTimeWeather.weatherCustomDesc
            binding.weatherIcon.setImageResource(VideoPathBuilder.iconRes(it.realTimeWeather.weatherType))
            binding.tempText.text = StringDecoder.decode("") + it.realTimeWeather.temperature+""
            binding.aqiLevelText.text = StringDecoder.decode("") + AirQualityLevels.levelOf(it.airQuality.aqi)
            binding.windLevelText.text = it.realTimeWeather.windDirection + "  " + it.realTimeWeather.windLevel
            binding.forecastText.text = StringDecoder.decode("")+voicePlanModel.buildForecastText(
                it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean,it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean, ForecastDayRules.rules())+""
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            if (hour in 0..4){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).nightWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).nightWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).nightWeatherCustomDesc + "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[0] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 5..7){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 8..10){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 11..12){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 13..15){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 16..18){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).dayWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.max+""
            }else if (hour in 19..23){
                binding.dayLabel.text = StringDecoder.decode("")
                binding.nightLabel.text = StringDecoder.decode("")
                binding.forecastLabel.text = StringDecoder.decode("")
                if ((it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc.equals((it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean).dayWeatherCustomDesc)){
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc
                }else{
                    binding.forecastDesc.text = (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).nightWeatherCustomDesc +  "" + (it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean).dayWeatherCustomDesc
                }
                binding.forecastSummary.text = binding.forecastDesc.text.toString() + '\n' + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+'~'+(it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean).temperature.max+'°'
                binding.forecastTemp.text = StringDecoder.decode("") + (it.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean).temperature.min+"~"+(it.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean).temperature.max+""
            }
        }
    }
}
