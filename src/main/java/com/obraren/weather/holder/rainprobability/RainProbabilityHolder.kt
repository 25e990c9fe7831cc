/*
 * Shows two horizontal rain bar lists: an hourly one built from a 24-hour forecast bean, and a
 * per-minute one fetched through the view model. bindWeather fills the hourly list at once and
 * then requests minute values for cityCode, so setCityCode must run first for the fetch to use the
 * right city. Minute values are grouped into blocks of five, and each block becomes one item timed
 * from the current clock in 5-minute steps. Each bar's height comes from its value's ratio to the
 * maximum of its list.
 */
package com.obraren.weather.holder.rainprobability

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.WForecast24HourWeatherBean
import com.obraren.weather.R
import com.obraren.weather.databinding.HolderRainProbabilityBinding
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import unnamed.RainProbabilityItem
import unnamed.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RainProbabilityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = HolderRainProbabilityBinding.bind(itemView)
    private val viewModel: AppCityWeatherViewModelV2 = AppCityWeatherViewModelV2()

    private var cityCode = ""
    /**
     * parseFormat reads the forecast dates and displayFormat re-renders them for the hourly list;
     * hourFormat labels the minute items.
     */
    private val hourFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    private val displayFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    private val parseFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())

    private var hourlyAdapter: BaseQuickAdapter<RainProbabilityItem, BaseViewHolder>?
    private var minuteAdapter: BaseQuickAdapter<RainProbabilityItem, BaseViewHolder>?

    init {
        // The hourly adapter shows probabilities; the minute adapter passes false because its
        // items always carry probability 0.0.
        hourlyAdapter = RainProbabilityAdapter(true, R.layout.holder_rain_probability_item)
        binding.hourlyRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.hourlyRecycler.addItemDecoration(createItemDecoration())
        binding.hourlyRecycler.adapter = hourlyAdapter

        minuteAdapter = RainProbabilityAdapter(false, R.layout.holder_rain_probability_item)
        binding.minuteRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.minuteRecycler.addItemDecoration(createItemDecoration())
        binding.minuteRecycler.adapter = minuteAdapter
    }

    private fun loadRainByMinute() {
        // A null result skips setList, so the minute list keeps whatever items it had before.
        viewModel.fetchForecastValues(cityCode, false) {
            it?.let { list ->
                // 转成5分钟的数据
                val converted = ArrayList<RainProbabilityItem>()
                val maxValue = list.fold(0.0) { acc, d -> Math.max(d, acc) }

                // The first item is labeled with the current time, and the clock moves on 5
                // minutes for each item added.
                val time = Calendar.getInstance()
                // Every fifth index (4, 9, 14, …) closes the block index-4..index; with 12 values,
                // items come from 0..4 and 5..9, and 10..11 are dropped.
                list.forEachIndexed { index, d ->
                    if (((index + 1) % 5) == 0) {
                        val segmentMaxValue = 0.0.let {
                            val lastSegmentIndex = index - 4
                            return@let list.slice(lastSegmentIndex..index).fold(it) { acc, dd ->
                                Math.max(acc, dd)
                            }
                        }
                        // index == 4 marks the first block as selected.
                        converted.add(
                            RainProbabilityItem(
                                time = hourFormat.format(time.time),
                                value = segmentMaxValue,
                                ratio = segmentMaxValue * 1f / maxValue,
                                probability = 0.0,
                                selected = index == 4
                            )
                        )
                        time.add(Calendar.MINUTE, 5)
                    }
                }

                minuteAdapter?.setList(converted)
            }
            // The explicit Unit makes the callback return Unit instead of the let expression's
            // value.
            Unit
        }
    }

    fun bindHourlyForecast(bean: WForecast24HourWeatherBean) {
        val converted = ArrayList<RainProbabilityItem>()
        // The largest hourly precipitation is the ratio denominator; with a maximum of 2.0, an
        // hour of 0.5 gets ratio 0.25.
        val maxPrecipitation = bean.forecast24HourWeathers.fold(0.0) { acc, b -> Math.max(b.precipitation, acc) }

        // Probability arrives in percent and is scaled to a fraction, which the adapter turns back
        // into a percentage: 40 becomes 0.4 and then "40%". The first hour is the selected one.
        bean.forecast24HourWeathers.onEachIndexed { index, it ->
            converted.add(
                RainProbabilityItem(
                    time = displayFormat.format(parseFormat.parse(it.date)!!),
                    value = it.precipitation,
                    ratio = it.precipitation / maxPrecipitation,
                    probability = (it.precipitationProbability * 0.01),
                    selected = index == 0
                )
            )
        }
        hourlyAdapter?.setList(converted)
    }

    fun bindWeather(bean: WForecast24HourWeatherBean) {
        bindHourlyForecast(bean)
        loadRainByMinute()
    }

    /**
     * Only code is stored; key is not kept.
     */
    fun setCityCode(key: String, code: String) {
        this.cityCode = code
    }
}
