/*
 * A list row that shows today's solar and lunar date, the day's yi/ji text, the change in daily
 * high to tomorrow, and a list of life indices loaded for a city. create() inflates the layout,
 * binds the views and attaches a LifeIndexAdapter. loadData then fills the date block and starts
 * an index load whose callback shows or hides the index section, fills the adapter and sets the
 * description. bindRealtime stores the realtime and tomorrow data that showDialog hands to the
 * dialog, and showDialog needs loadData to have run first.
 */
package com.lanbefen.weather.holder.lifeindex

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.WeatherLivingHolderLayoutMjBinding
import com.obraren.weather.dialog.WeatherLiveMjDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.DateKeyFormatter
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 描    述：天气生活指数Holder类
 */
class WeatherLivingMjHelloWeatherHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only in create(), which is the only builder of this holder.
     */
    private lateinit var binding: WeatherLivingHolderLayoutMjBinding
    /**
     * Set by loadData; showDialog reads it, so loadData must run before any dialog opens.
     */
    private lateinit var cityCode: String

    /**
     * Also read by IndexDialogAction, which looks up entry 20 through it.
     */
    internal val lifeIndicesViewModel by lazy(LifeIndicesViewModelFactory)
    private val calendarDetailViewModel by lazy(CalendarDetailViewModelFactory)

    private var adapter: BaseQuickAdapter<WLifeIndexBean, BaseViewHolder>? = null

    /**
     * Drops a second request while one is in flight; both callback branches clear it.
     */
    private var requesting = false
    private var dateFormat: SimpleDateFormat = SimpleDateFormat(StringDecoder.lookup(""), Locale.CHINA)

    /**
     * Null until bindRealtime runs; passed to the dialog as is.
     */
    private var realtimeBean: WRealtimeBean? = null
    /**
     * Stays null when bindRealtime gets a null forecast list.
     */
    private var tomorrowForecast: WForecast15DayBean? = null
    private lateinit var cityName: String


    /**
     * Stores the city, fills the date block right away, then starts the index load.
     */
    fun loadData(cityCode: String, cityName: String) {
        this.cityCode = cityCode
        this.cityName = cityName
        updateDate()
        requestData(cityCode)
    }

    fun bindRealtime(forecast: List<WForecast15DayBean>?, realtime: WRealtimeBean) {
        this.realtimeBean = realtime
        if (forecast != null) {
            // Index 0 is taken as today and index 1 as tomorrow, so the list needs at least two
            // entries.
            tomorrowForecast = forecast[1]

            // Each day's high is the larger of its day and night maxima, e.g. today 30/28 and
            // tomorrow 26/27 give 30 and 27, so the first branch shows 3.
            val lastMax = Math.max(forecast[0].dayTemperature.max, forecast[0].nightTemperature.max)
            val nextMax = Math.max(forecast[1].dayTemperature.max, forecast[1].nightTemperature.max)

            // The number shown is always non-negative; the prefix tells a drop from a rise, and
            // equal highs get fixed text.
            if (lastMax > nextMax) {
                binding.tempDiffView.text = StringDecoder.lookup("") + (lastMax - nextMax) + ""
            } else if (lastMax < nextMax) {
                binding.tempDiffView.text = StringDecoder.lookup("") + (nextMax - lastMax) + ""
            } else {
                binding.tempDiffView.text = StringDecoder.lookup("")
            }
        }
    }

    private fun updateDate() {
        // One timestamp feeds every field, so lunar, solar and yi/ji all describe the same day.
        val todate = Date(System.currentTimeMillis())
        binding.lunarDateView.text = DateKeyFormatter.lunar(todate).month() + "" + DateKeyFormatter.lunar(todate).day()
        binding.solarDateView.text = dateFormat.format(todate) + " " + TimeUtils.getChineseWeek(todate)

        binding.yiView.text = calendarDetailViewModel.getYi(todate)
        binding.jiView.text = calendarDetailViewModel.getJi(todate)

    }

    private fun requestData(cityCode: String) {
        if (!requesting) {
            requesting = true
            // A null result only releases the guard so a later call can retry; any list, even an
            // empty one, updates the view.
            lifeIndicesViewModel.loadLifeIndices(cityCode) { adapterList ->
                if (null == adapterList) {
                    requesting = false
                } else {
                    // An empty list hides the section and its title rather than showing an empty
                    // block.
                    if (adapterList.isEmpty()) {
                        hide(binding.indexBlockView)
                        hide(binding.indexBlockTitleView)
                    } else {
                        show(binding.indexBlockView)
                        show(binding.indexBlockTitleView)
                    }
                    requesting = false
                    adapter?.setList(adapterList)

                    // Runs after the list arrives, so it reads the freshly loaded indices.
                    bindIndexDesc()
                }
            }
        }
    }

    private fun bindIndexDesc() {

        //每日生活指数
        val bean = lifeIndicesViewModel.getLifeIndices()[20]

        // With no entry under 20 the previous description stays.
        bean?.let {
            binding.indexDescView.text = bean.indexDesc
        }


    }

    /**
     * Logs an event, then opens the dialog; bean must be non-null or the !! throws.
     */
    internal fun showDialog(bean: WLifeIndexBean?) {
        EventTracker2.track(
                StringDecoder.lookup(""),
                StringDecoder.lookup(""),
                StringDecoder.lookup(""),
                StringDecoder.lookup(""),
                StringDecoder.lookup("")
        )
        // The dialog is hosted by the current top activity, not by the item view's context.
        val topActivity: Activity = ActivityUtils.getTopActivity()
        val top1 = WeatherLiveMjDialog(topActivity, cityCode, cityName, bean!!, tomorrowForecast, realtimeBean)
        top1.show()
    }


    companion object {
        /**
         * The inflater argument is unused; one is taken from parent's context, and the view is
         * inflated with parent's layout params but not attached.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): WeatherLivingMjHelloWeatherHolder {

            val mLayoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

            return mLayoutInflater.inflate(R.layout.weather_living_holder_layout_mj, parent, false)
                    .run {
                        WeatherLivingMjHelloWeatherHolder(this).apply {

                            binding = WeatherLivingHolderLayoutMjBinding.bind(this@run)
                            adapter = LifeIndexAdapter()
                            var layoutManager = LinearLayoutManager(itemView.context)
                            binding.rvIndex.layoutManager = layoutManager

                            binding.rvIndex.adapter = adapter
                        }

                    }
        }
    }
}
