package com.lanbefen.weathervoice

import android.annotation.SuppressLint
import android.view.View
import com.quavanix.tools.bean.WPageDataBean
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.StringDecoder

class WeatherVoiceFragment7 : LayoutBaseFragment() {
    lateinit var binding: WeatherVoiceFragment7Binding

    @SuppressLint("")
    fun showWeather15Summary(bean: WPageDataBean) {
        if (bean.weather15Summary != null) {
            val format = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val format1 = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            binding.countText.setText(bean.weather15Summary.dayList.size.toString() + "")
            binding.todayHighText.setText(bean.weather15Summary.today.high.toString() + "")
            binding.tomorrowLowText.setText(bean.weather15Summary.tomorrow.low.toString() + "")
            binding.countValueText.setText(bean.weather15Summary.dayList.size.toString())
            binding.todayHighValueText.setText(bean.weather15Summary.today.high.toString())
            binding.todayDescText.setText(StringDecoder.decode("") + bean.weather15Summary.today.desc + "")
            binding.todayDateText.setText(format1.format(format.parse(bean.weather15Summary.today.date)!!))
            binding.tomorrowLowValueText.setText(bean.weather15Summary.tomorrow.low.toString())
            binding.tomorrowDescText.setText(StringDecoder.decode("") + bean.weather15Summary.tomorrow.desc + "")
            binding.tomorrowDateText.setText(format1.format(format.parse(bean.weather15Summary.tomorrow.date)!!))
            binding.dayAfterDescText.setText(StringDecoder.decode("") + bean.weather15Summary.dayAfter.desc + "")
            binding.dayAfterDateText.setText(format1.format(format.parse(bean.weather15Summary.dayAfter.date)!!))
            // Only the layout matching the number of listed days is shown
            when (bean.weather15Summary.dayList.size) {
                0 -> {
                    binding.threeDayLayout.visibility = View.GONE
                    binding.twoDayLayout.visibility = View.GONE
                    binding.oneDayLayout.visibility = View.GONE
                    binding.noDataLayout.visibility = View.VISIBLE
                }
                1 -> {
                    binding.oneDay1Desc.setText(bean.weather15Summary.dayList[0].desc)
                    binding.oneDay1DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[0].date)!!))
                    binding.threeDayLayout.visibility = View.GONE
                    binding.twoDayLayout.visibility = View.GONE
                    binding.oneDayLayout.visibility = View.VISIBLE
                    binding.noDataLayout.visibility = View.GONE
                }
                2 -> {
                    binding.twoDay1Desc.setText(bean.weather15Summary.dayList[0].desc)
                    binding.twoDay1DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[0].date)!!))
                    binding.twoDay2Desc.setText(bean.weather15Summary.dayList[1].desc)
                    binding.twoDay2DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[1].date)!!))
                    binding.threeDayLayout.visibility = View.GONE
                    binding.twoDayLayout.visibility = View.VISIBLE
                    binding.oneDayLayout.visibility = View.GONE
                    binding.noDataLayout.visibility = View.GONE
                }

                else -> {
                    binding.threeDay1Desc.setText(bean.weather15Summary.dayList[0].desc)
                    binding.threeDay1DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[0].date)!!))
                    binding.threeDay2Desc.setText(bean.weather15Summary.dayList[1].desc)
                    binding.threeDay2DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[1].date)!!))
                    binding.threeDay3Desc.setText(bean.weather15Summary.dayList[2].desc)
                    binding.threeDay3DateText.setText(format1.format(format.parse(bean.weather15Summary.dayList[2].date)!!))
                    binding.threeDayLayout.visibility = View.VISIBLE
                    binding.twoDayLayout.visibility = View.GONE
                    binding.oneDayLayout.visibility = View.GONE
                    binding.noDataLayout.visibility = View.GONE
                }
            }
        }
    }

}
