/*
 * Fills a sun-and-moon card. bindSunMoon shows sunrise and sunset, turns both into today's epoch
 * millis to drive sunMoonView's arc, and shows either the daylight span or the remaining night
 * span, chosen by DayNightState.nightMap for the label. It then calls loadMoonDays, which scans
 * upcoming days in moonTypeList and gives moonAdapter up to four phase-change entries. Both maps
 * start empty, and moonAdapter starts null, so they must be assigned before binding for phases to
 * appear.
 */
package com.lanbefen.weather.holder.moon

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.WRealtimeBean
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.HolderSunMoonBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.DateKeyFormatter
import unnamed.DayNightState
import unnamed.MoonItem
import unnamed.StringDecoder

class SunMoonSeeNowWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var binding: HolderSunMoonBinding
    /**
     * Phase names keyed by DateKeyFormatter.format(date).key(); drawableResList maps those names
     * to drawable ids.
     */
    lateinit var moonTypeList: Map<String, String>
    lateinit var simpleDateFormat: SimpleDateFormat
    lateinit var drawableResList: Map<String, Int>

    /**
     * While null, the list built by loadMoonDays is dropped.
     */
    var moonAdapter: BaseQuickAdapter<MoonItem, BaseViewHolder>? = null

    init {
        binding = HolderSunMoonBinding.bind(itemView)
        moonTypeList = emptyMap()
        simpleDateFormat = SimpleDateFormat("MM.dd")
        drawableResList = emptyMap()
    }


    /**
     * 加载后30天月相
     */
    fun loadMoonDays() {
        // Remembers the previous day's phase so only a change of phase adds an entry.
        var lastMoonType = ""
        val list = mutableListOf<MoonItem>()
        // Covers offsets 0 to 30 inclusive (31 days) but stops early once four entries exist.
        for (i in 0..30) {
            // A fresh Calendar each pass, so i is an offset from now, not cumulative.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, i)
            val date = calendar.time
            // A day with no entry gets a blank type, so a run of missing days counts as one phase.
            var nowMoonType = moonTypeList[DateKeyFormatter.format(date).key()] ?: ""
            var res = drawableResList[nowMoonType]
            if (res == null) {
                res = R.drawable.moon_manyue
            }
            val moonItem: MoonItem
            // Today is always added, with a looked-up label in place of its date. Example phases
            // A,A,B,B,C,D give entries for days 0, 2, 4 and 5, then the loop breaks.
            if (i == 0) {
                moonItem = MoonItem(StringDecoder.lookup(""), nowMoonType, res)
                list.add(moonItem)
            } else if (nowMoonType != lastMoonType) {
                val dateFormat = simpleDateFormat.format(date)
                moonItem = MoonItem(dateFormat, nowMoonType, res)
                list.add(moonItem)
            }
            if (list.size == 4) {
                break
            }
            lastMoonType = nowMoonType
        }
        moonAdapter?.setList(list)
    }






    /**
     * A null realtime skips the sun part, but loadMoonDays still runs.
     */
    fun bindSunMoon(realtime: WRealtimeBean?, label: String) {
        realtime?.run {
            binding.sunriseText.text = (sunriseTime)
            binding.sunsetText.text = (sunsetTime)
            val now = Calendar.getInstance()
            // Calendar months are 0-based, hence +1. The parts are not zero-padded.
            val day = "${now.get(Calendar.YEAR)}-${now.get(Calendar.MONTH) + 1}-${now.get(Calendar.DAY_OF_MONTH)}"
            // TimeUtils.string2Millis yields -1 when parsing fails.
            val sunriseUnix = TimeUtils.string2Millis("$day ${sunriseTime}${StringDecoder.lookup("")}")
            val sunsetUnix = TimeUtils.string2Millis("$day ${sunsetTime}${StringDecoder.lookup("")}")
            binding.sunMoonView.setGradientBg(false)
            binding.sunMoonView.setProgress(sunriseUnix, sunsetUnix, System.currentTimeMillis(), true)
            binding.sunMoonView.refresh()

            // Daylight minutes, e.g. 06:00 to 18:30 gives 750.
            val sunMinutes = (sunsetUnix - sunriseUnix) / (60 * 1000)
            val night = DayNightState.nightMap[label]
            // A missing or false nightMap entry falls to the day branch.
            if (night == true) {
                // Night is the rest of 24 hours: 1440 - 750 = 690, shown as 11 and 30.
                val moonMinutes = 24 * 60 - sunMinutes
                val moonTimeH = moonMinutes / 60
                val moonTimeM = moonMinutes - (moonTimeH * 60)
                binding.durationText.text = ("$moonTimeH${StringDecoder.lookup("")}$moonTimeM${StringDecoder.lookup("")}")
                binding.moonIcon.setBackgroundResource(R.drawable.ic_night_moon)
                binding.labelText.text =(StringDecoder.lookup(""))
                binding.labelText.setTextColor(Color.parseColor(StringDecoder.lookup("")))
                binding.durationText.setTextColor(Color.parseColor(StringDecoder.lookup("")))
            } else {
                // 750 / 60 = 12 hours, 750 - 720 = 30 minutes.
                val sunTimeH = sunMinutes / 60
                val sunTimeM = sunMinutes - (sunTimeH * 60)
                binding.durationText.text = ("$sunTimeH${StringDecoder.lookup("")}$sunTimeM${StringDecoder.lookup("")}")
                binding.moonIcon.setBackgroundResource(R.drawable.ic_day_moon)
                binding.labelText.text = (StringDecoder.lookup(""))
                binding.labelText.setTextColor(Color.parseColor(StringDecoder.lookup("")))
                binding.durationText.setTextColor(Color.parseColor(StringDecoder.lookup("")))
            }
        }
        loadMoonDays()
    }


}
