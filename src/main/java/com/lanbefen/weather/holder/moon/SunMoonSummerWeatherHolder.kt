/*
 * Shows a sun/moon arc with rise and set times and day or night length for one location, plus a
 * short list of upcoming changes over the next 31 days. bindData fills the arc and text views from
 * the realtime and 15-day forecast data, then calls buildMoonList, which hands MoonAdapter2 its
 * rows through setList. The constructor starts iconResIds and weatherCodes empty, so until they
 * are reassigned every lookup falls back to an empty type and the default drawable.
 */
package com.lanbefen.weather.holder.moon

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.WForecast15DayWeathersBean
import com.obraren.tools.bean.WRealtimeBean
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.HolderSunMoonSummerweatherBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.AdState
import unnamed.DateKeyFormatter
import unnamed.MoonItem
import unnamed.StringDecoder

class SunMoonSummerWeatherHolder : RecyclerView.ViewHolder {
    @JvmField
    var adapter: BaseQuickAdapter<MoonItem, BaseViewHolder>? = null
    lateinit var binding: HolderSunMoonSummerweatherBinding
    /**
     * Maps a weather type string, as found in weatherCodes values, to a drawable resource.
     */
    lateinit var iconResIds: Map<String, Int>

    /**
     * Keyed by the DateKeyFormatter key of a day.
     */
    lateinit var weatherCodes: Map<String, String>
    lateinit var dateFormat: SimpleDateFormat

    constructor(binding: HolderSunMoonSummerweatherBinding) : super(binding.root) {
        this.binding = binding
        adapter = MoonAdapter2()
        iconResIds = emptyMap()
        weatherCodes = emptyMap()
        // Formats the date shown on each change row, e.g. March 7 becomes 03.07.
        dateFormat = SimpleDateFormat("MM.dd")
    }

    /**
     * Keeps day 0 always and each later day whose type differs from the day before, stopping at 4
     * rows; types A,A,B,B,C give rows for days 0, 2 and 4.
     */
    fun buildMoonList() {
        val dataList: MutableList<MoonItem> = mutableListOf()
        var preWeather = ""

        // 未来31天内的月相变化，最多取4项
        for (i in 0 until 31) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, i)
            val date = calendar.time
            val dateKey =
                DateKeyFormatter.fromDate(date).toKey()
            // A day with no entry gets an empty type, so with empty maps every day matches day 0
            // and the list holds one row.
            val weatherType = weatherCodes[dateKey] ?: ""
            val iconResId = iconResIds[weatherType] ?: R.drawable.moon_manyue
            if (i == 0) {
                preWeather = weatherType
                val item = MoonItem(
                    StringDecoder.decode(""),
                    weatherType,
                    iconResId
                )
                dataList.add(item)
            } else if (preWeather != weatherType) {

                val dateStr = dateFormat.format(calendar.time)
                val item = MoonItem(
                    dateStr,
                    weatherType,
                    iconResId
                )
                dataList.add(item)
            }
            // Updated on every pass, so each day is compared with the day just before it, not with
            // the last row added.
            preWeather = weatherType
            if (dataList.size == 4) {
                break
            }
        }

        adapter?.setList(dataList)
    }

    fun bindData(
        realtimeWeather: WRealtimeBean?,
        locationKey: String,
        weather15: WForecast15DayWeathersBean
    ) {

        if (realtimeWeather != null) {
            val sunsetTime = realtimeWeather.sunsetTime
            // Reads the entry at index 2, so the forecast list needs at least three entries or the
            // access throws.
            val forecast205DayWeather = weather15.forecast15DayWeathers[2]
            val sunriseTime = forecast205DayWeather.sunriseTime
            // Takes the text after the first space and keeps its first five characters, e.g. "x
            // 06:12:00" gives "06:12".
            val sloar = sunriseTime.split(" ")[1].subSequence(0, 5)
            binding.tvDurationTitle.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.tvDuration.setTextColor(Color.parseColor(StringDecoder.decode("")))
            // 获取今日所有关键时间
            val yesterdayDate = getDateString(1)
            val calendar2 = Calendar.getInstance()
            // Month and day are not zero-padded here.
            val today = "${calendar2.get(Calendar.YEAR)}-${calendar2.get(Calendar.MONTH) + 1}-${
                calendar2.get(
                    Calendar.DAY_OF_MONTH
                )
            }"

            val sunrise =
                TimeUtils.string2Millis(today + " " + realtimeWeather.sunriseTime + StringDecoder.decode(""))
            val sunset =
                TimeUtils.string2Millis(today + " " + realtimeWeather.sunsetTime + StringDecoder.decode(""))
            val dawn = TimeUtils.string2Millis(today + StringDecoder.decode(""))
            val dusk = TimeUtils.string2Millis(today + StringDecoder.decode(""))
            val rosy = TimeUtils.string2Millis(today + StringDecoder.decode(""))

            val lastRosy = TimeUtils.string2Millis(
                yesterdayDate + StringDecoder.decode("")
            )

            // Only a stored true for this key selects the moon; a missing or false entry selects
            // the sun.
            val isMoon = if (AdState.nightStates[locationKey] == true) {
                binding.sunMoonView.setIconResource(R.drawable.ic_moon)
                true
            } else {
                binding.sunMoonView.setIconResource(R.drawable.ic_sun)
                false
            }
            binding.sunMoonView.setGradientBg(false)
            binding.sunMoonView.updateTimes(
                lastRosy,
                dawn,
                rosy,
                dusk,
                sunrise,
                sunset,
                System.currentTimeMillis(),
                true
            )

            // Redraws the arc after updateTimes has set the new times.
            binding.sunMoonView.refresh()

            // Whole minutes of daylight; sunrise 06:00 and sunset 18:30 give 750.
            val dayCompletedMinutes = (sunset - sunrise) / (1000 * 60)

            if (isMoon) {
                binding.tvStartTitle.setText(StringDecoder.decode(""))
                binding.tvEndTitle.setText(StringDecoder.decode(""))
                // Night shows today's sunset as the start and the forecast sunrise as the end.
                binding.tvStartTime.setText(sunsetTime)
                binding.tvEndTime.setText(sloar)
                // Night length is 1440 minus daylight: 1440 - 750 = 690, split into 690 / 60 = 11
                // hours and 690 - 660 = 30 minutes.
                binding.tvDuration.setText(((1440 - dayCompletedMinutes) / 60).toString() + StringDecoder.decode("") + ((1440 - dayCompletedMinutes) - (1440 - dayCompletedMinutes) / 60 * 60) + StringDecoder.decode(""))
                binding.tvDurationTitle.setText(StringDecoder.decode(""))
            } else {
                binding.tvStartTitle.setText(StringDecoder.decode(""))
                binding.tvEndTitle.setText(StringDecoder.decode(""))
                binding.tvStartTime.setText(realtimeWeather.sunriseTime)
                binding.tvEndTime.setText(realtimeWeather.sunsetTime)
                // Same split on the daylight minutes: 750 gives 12 hours and 30 minutes.
                binding.tvDuration.setText((dayCompletedMinutes / 60).toString() + StringDecoder.decode("") + (dayCompletedMinutes - dayCompletedMinutes / 60 * 60) + StringDecoder.decode(""))
                binding.tvDurationTitle.setText(StringDecoder.decode(""))
            }
        }
        // Runs even when realtimeWeather is null, so the change list is refreshed without the arc.
        buildMoonList()
    }

    /**
     * Goes back the given number of days from today and formats the result with the decoded
     * pattern.
     */
    fun getDateString(day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar is lenient by default, so going below day 1 rolls into the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - day)
        val dateFormat = SimpleDateFormat(StringDecoder.decode(""))
        return dateFormat.format(calendar.time)
    }

    /**
     * Binds one row: the icon, the type text and the date text of a MoonItem.
     */
    class MoonAdapter2 :
        BaseQuickAdapter<MoonItem, BaseViewHolder>(R.layout.weather_moon_item) {
        override fun convert(holder: BaseViewHolder, item: MoonItem) {
            holder.setImageResource(R.id.iv_moon, item.iconResId)
            holder.setText(R.id.tv_moon_type, item.moonType)
            holder.setText(R.id.tv_time, item.time)
        }
    }
}
