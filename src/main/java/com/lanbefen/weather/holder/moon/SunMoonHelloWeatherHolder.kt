/*
 * Fills a sun-and-moon card. bindSunMoonTimes shows sunrise and sunset, feeds sunMoonView,
 * computes day or night length and switches the card to day or night styling, then always calls
 * loadMoonData. loadMoonData scans up to 31 days ahead, turns phase changes into MoonItem rows and
 * passes them to the horizontal adapter that is attached when the holder is built.
 */
package com.lanbefen.weather.holder.moon

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.WRealtimeBean
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.HolderSunMoonHelloweatherBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.AdState
import unnamed.DateKeyFormatter
import unnamed.MoonItem
import unnamed.StringDecoder

class SunMoonHelloWeatherHolder(val binding: HolderSunMoonHelloweatherBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Maps a date key to moon phase text for loadMoonData; a key that is not found gives empty
     * phase text.
     */
    var dateTypes: Map<String, String> = mapOf(
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
    )

    @SuppressLint("SimpleDateFormat")
    var dateFormat: SimpleDateFormat = SimpleDateFormat("MM.dd")

    /**
     * Maps phase text to a drawable; loadMoonData falls back to moon_manyue for any text that is
     * not listed.
     */
    var iconResIds: Map<String, Int> = mapOf<String, Int>(
        "" to R.drawable.moon_qiyue,
        "" to R.drawable.moon_mengyue,
        "" to R.drawable.moon_gueyue,
        "" to R.drawable.moon_manyue,
        "" to R.drawable.moon_caoyue,
        "" to R.drawable.moon_wanyue,
        "" to R.drawable.moon_dongyue,
        "" to R.drawable.moon_shouyue,
    )

    /**
     * Runs during construction: gives rvMoonDate a horizontal layout, creates the adapter and
     * attaches it, so the adapter exists before loadMoonData calls setList.
     */
    var adapter: BaseQuickAdapter<MoonItem, BaseViewHolder>? = this.binding.rvMoonDate.apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }.run {
        SunMoonHelloWeatherAdapter()
    }.also {
        this.binding.rvMoonDate.adapter = it
    }

    fun loadMoonData() {
        mutableListOf<MoonItem>().apply {
            var lastTypeText: String = ""
            // Today plus each change of moon phase, at most four items within 31 days
            for (day in 0..30) {
                // A fresh Calendar on each pass, moved forward by day from the current moment, so
                // day 0 is today and day 30 is thirty days later.
                val now = Calendar.getInstance()
                now.add(Calendar.DAY_OF_YEAR, day)
                val key = DateKeyFormatter.formatDate(now.time).toKey()
                val typeText = dateTypes[key] ?: ""
                val icon = iconResIds[typeText] ?: R.drawable.moon_manyue
                // Today always gets a row, labelled with the decoded text instead of a date.
                if (day == 0) {
                    add(MoonItem(StringDecoder.decode(""), typeText, icon))
                } else {
                    // Later days add a row only when their phase text differs from the previous
                    // day's; if days 3 to 9 share a phase unlike day 2, only day 3 appears, dated
                    // MM.dd.
                    if (!typeText.equals(lastTypeText)) {
                        add(MoonItem(dateFormat.format(now.time), typeText, icon))
                    }
                }
                lastTypeText = typeText
                // Stops once four rows exist; the day >= 30 test matches the loop's own last pass.
                if (size == 4 || day >= 30) {
                    break
                }
            }
        }.also {
            adapter?.setList(it)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindSunMoonTimes(realTimeBean: WRealtimeBean?, adCode: String) {
        realTimeBean?.let { bean ->
            binding.sunriseText.text = bean.sunriseTime
            binding.sunsetText.text = bean.sunsetTime
            val now = Calendar.getInstance()
            // Calendar.MONTH counts from zero, hence the +1; month and day are not zero-padded.
            val today = "${now.get(Calendar.YEAR)}-${now.get(Calendar.MONTH) + 1}-${
                now.get(Calendar.DAY_OF_MONTH)
            }"
            val sunriseTimeMs =
                TimeUtils.string2Millis("$today ${bean.sunriseTime}${StringDecoder.decode("")}")
            val sunsetTimeMs = TimeUtils.string2Millis("$today ${bean.sunsetTime}${StringDecoder.decode("")}")
            binding.sunMoonView.run {
                setGradientBg(false)
                setProgress(
                    sunriseTimeMs,
                    sunsetTimeMs,
                    System.currentTimeMillis(),
                    true
                )
                refresh()
            }
            // Milliseconds to whole minutes; for example, sunrise 06:00 and sunset 18:30 give 750.
            val dayDuration = (sunsetTimeMs - sunriseTimeMs) / 60000
            // Only an explicit false picks the night branch; a null or true result shows day
            // styling.
            if (AdState.isDay[adCode] == false) {
                // Night is the rest of a 1440-minute day: 1440 - 750 = 690, shown as 11 and 30
                // through integer division.
                val nightDuration = 1440 - dayDuration
                val hour = nightDuration / 60
                val minute = nightDuration - hour * 60
                binding.durationText.text = "${hour}${StringDecoder.decode("")}${minute}${StringDecoder.decode("")}"
                binding.backgroundView.setBackgroundResource(R.drawable.ic_night_moon)
                binding.labelText.text = StringDecoder.decode("")
                binding.labelText.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.durationText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                val hour = dayDuration / 60
                val minute = dayDuration - hour * 60
                binding.durationText.text = "${hour}${StringDecoder.decode("")}${minute}${StringDecoder.decode("")}"
                binding.backgroundView.setBackgroundResource(R.drawable.ic_day_moon)
                binding.labelText.text = StringDecoder.decode("")
                binding.labelText.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.durationText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
            loadMoonData()
        } ?: loadMoonData()
    }
}
