/*
 * Binds a card with today's solar and lunar dates, yi and ji text, a temperature gap between two
 * forecast days and a list of life indices. setCity stores the city, refreshes the dates and
 * requests indices; the callback fills the adapter, toggles the city views and shows the index-20
 * description. updateWeather keeps the realtime data and second forecast entry, which
 * showIndexDialog passes with the city into a WeatherLiveMjDialog. Both view models are built per
 * holder on first read.
 */
package com.lanbefen.weather.holder.lifeindex

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.WForecast15DayBean
import com.obraren.tools.bean.WLifeIndexBean
import com.obraren.tools.bean.WRealtimeBean
import com.lanbefen.calendar.viewmodel.CalendarDetailViewModel
import com.lanbefen.weather.databinding.WeatherLivingHolderLayoutMjBinding
import com.obraren.weather.dialog.WeatherLiveMjDialog
import com.lanbefen.weather.viewmodel.LifeIndicesViewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max
import unnamed.DateKeyFormatter
import unnamed.EventTracker2
import unnamed.StringDecoder

class WeatherLivingMjHolder(binding: WeatherLivingHolderLayoutMjBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both stay null until updateWeather runs and are passed as they are into the dialog.
     */
    var realtimeBean: WRealtimeBean? = null
    var tomorrowForecast: WForecast15DayBean? = null
    private var adapter: BaseQuickAdapter<WLifeIndexBean, BaseViewHolder>? = null
    private var binding: WeatherLivingHolderLayoutMjBinding = binding
    private var lifeIndicesLazy = lazy(LifeIndicesViewModelInit)
    private var dateFormat = SimpleDateFormat(StringDecoder.lookup("KUKSU0dKX0heSl4qUV5TSVVJXEo="))
    private var calendarLazy = lazy(CalendarDetailViewModelInit)
    /**
     * True after a non-null index list arrives, reset when the callback gets null; requestData
     * reads it to skip repeat loads.
     */
    private var dataLoaded = false
    private var cityId : String = ""
    private var cityName : String = ""

    init {
        adapter = LifeIndexAdapter()
        binding.rvIndex.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvIndex.adapter = adapter
    }

    fun setCity(cityId: String, cityName: String) {
        this.cityId = cityId
        this.cityName = cityName
        updateDate()
        requestData(cityId)
    }

    fun lifeIndicesViewModel(): LifeIndicesViewModel {
        return lifeIndicesLazy.value
    }

    fun updateWeather(weatherList: List<WForecast15DayBean>?, bean: WRealtimeBean) {
        realtimeBean = bean
        // A null list still stores bean but leaves tomorrowForecast and the text untouched.
        if (weatherList != null) {
            tomorrowForecast = weatherList[1]
            // Index 0 is today and index 1 tomorrow, each using the larger of day and night
            // maximum. E.g. 28/20 against 25/19 compares 28 with 25, so the text carries 3.
            val maxToday = max(weatherList[0].dayTemperature.max, weatherList[0].nightTemperature.max)
            val maxTomorrow = max(weatherList[1].dayTemperature.max, weatherList[1].nightTemperature.max)
            if (maxToday > maxTomorrow) {
                binding.tempDiff.text = StringDecoder.lookup("") + (maxToday - maxTomorrow) + ""
            } else if (maxToday < maxTomorrow) {
                binding.tempDiff.text = StringDecoder.lookup("") + (maxTomorrow - maxToday) + ""
            } else {
                // Equal maxima show only the fixed text with no number.
                binding.tempDiff.text = StringDecoder.lookup("")
            }
        }
    }

    fun updateDate() {
        val currentDate = Date(System.currentTimeMillis())
        // Lunar month and day text are joined; the solar line adds the Chinese weekday from
        // TimeUtils.
        binding.lunarDate.text = DateKeyFormatter.lunarOf(currentDate).monthText() + "" + DateKeyFormatter.lunarOf(currentDate).dayText()
        binding.solarDate.text = dateFormat.format(currentDate) + " " + TimeUtils.getChineseWeek(currentDate)
        binding.yi.text = calendarDetailViewModel().getYi(currentDate)
        binding.ji.text = calendarDetailViewModel().getJi(currentDate)
    }

    fun updateIndexDesc() {
        // If the entry is null the previous description stays.
        val bean = lifeIndicesViewModel().indexList()[20]
        if (bean != null) {
            binding.indexDesc.text = bean.indexDesc
        }
    }

    fun showIndexDialog(bean: WLifeIndexBean) {
        EventTracker2.track(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
        val topActivity: Activity = ActivityUtils.getTopActivity()
        val cityId = this.cityId
        val cityName = this.cityName
        // Fields are read at click time, so a dialog opened before updateWeather gets null
        // forecast and realtime data.
        val tomorrowForecast = this.tomorrowForecast
        val realtimeBean = this.realtimeBean
        WeatherLiveMjDialog(topActivity, cityId, cityName, bean, tomorrowForecast, realtimeBean).show()
    }

    private fun calendarDetailViewModel(): CalendarDetailViewModel {
        return calendarLazy.value
    }

    private fun requestData(cityId: String) {
        // Skips only when a load already succeeded and the adapter holds items or is null; an
        // empty adapter triggers a new request.
        if (dataLoaded) {
            if (adapter?.data?.isEmpty() != true) return
        }
        lifeIndicesViewModel().loadIndices(cityId) { indices ->
            if (indices == null) {
                dataLoaded = false
                return@loadIndices
            }
            // An empty list hides the city views but is still set on the adapter.
            if (indices.isEmpty()) {
                binding.cityView.hide()
                binding.cityNameView.hide()
            } else {
                binding.cityView.show()
                binding.cityNameView.show()
            }
            dataLoaded = true
            adapter?.setList(indices)
            // Runs after setList so the description matches the fresh indices.
            updateIndexDesc()
        }
    }
}
