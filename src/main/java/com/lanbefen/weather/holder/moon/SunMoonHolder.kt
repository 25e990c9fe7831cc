/*
 * Fills the sun-and-moon card. bindRealtime shows sunrise and sunset, passes their timestamps to
 * the sun view and shows day or night length based on a per-location flag, then calls
 * loadMoonData. loadMoonData walks forward from today and turns each date key into a phase through
 * phaseByDate, then into an icon through iconByPhase. It keeps today's row plus each day the phase
 * changes, up to four rows, and hands them to adapter. adapter must be assigned before binding, or
 * the rows are built but never shown.
 */
package com.lanbefen.weather.holder.moon

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.tools.bean.WRealtimeBean
import com.lanbefen.weather.R
import com.lanbefen.weather.databinding.HolderSunMoonBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.DateKeyFormatter
import unnamed.DayNightFlags
import unnamed.MoonItem
import unnamed.StringDecoder

class SunMoonHolder(hourBinds: HolderSunMoonBinding) : RecyclerView.ViewHolder(hourBinds.root) {

    var binding: HolderSunMoonBinding = hourBinds
    /**
     * Null until the owner sets it. loadMoonData passes its rows here through setList, which
     * replaces the list shown before.
     */
    var adapter: BaseQuickAdapter<MoonItem, BaseViewHolder>? = null

    // 静态数据：日期→月相
    val phaseByDate = mapOf(
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup(""),
        StringDecoder.lookup("") to StringDecoder.lookup("")
    )

    // 静态数据：月相→图标
    val iconByPhase = mapOf(
        StringDecoder.lookup("") to R.drawable.moon_xinyue,
        StringDecoder.lookup("") to R.drawable.moon_shangxian,
        StringDecoder.lookup("") to R.drawable.moon_shangxian,
        StringDecoder.lookup("") to R.drawable.moon_xiangxian,
        StringDecoder.lookup("") to R.drawable.moon_xiangxian,
        StringDecoder.lookup("") to R.drawable.moon_qiaokong,
        StringDecoder.lookup("") to R.drawable.moon_qiaokong,
        StringDecoder.lookup("") to R.drawable.moon_wangyue,
        StringDecoder.lookup("") to R.drawable.moon_wangyue,
        StringDecoder.lookup("") to R.drawable.moon_xiaxian,
        StringDecoder.lookup("") to R.drawable.moon_xiaxian,
        StringDecoder.lookup("") to R.drawable.moon_xiaxian,
        StringDecoder.lookup("") to R.drawable.moon_xiaxian,
        StringDecoder.lookup("") to R.drawable.moon_manyue,
        StringDecoder.lookup("") to R.drawable.moon_bailu,
        StringDecoder.lookup("") to R.drawable.moon_xiaxian,
        StringDecoder.lookup("") to R.drawable.moon_xiaxian,
        StringDecoder.lookup("") to R.drawable.moon_qiaokong,
        StringDecoder.lookup("") to R.drawable.moon_qiudan,
        StringDecoder.lookup("") to R.drawable.moon_xiangxian,
        StringDecoder.lookup("") to R.drawable.moon_xiangxian,
        StringDecoder.lookup("") to R.drawable.moon_manyue,
        StringDecoder.lookup("") to R.drawable.moon_shangxian,
        StringDecoder.lookup("") to R.drawable.moon_shangxian,
        StringDecoder.lookup("") to R.drawable.moon_xinyue,
        StringDecoder.lookup("") to R.drawable.moon_xinyue
    )

    /**
     * Formats the date label of every row after today's, using a pattern from StringDecoder and
     * the device's default locale.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat(StringDecoder.lookup(""), Locale.getDefault())

    /**
     * Builds at most four rows: today's row always, then one row for each later day whose phase
     * differs from the previous row's. Example: if days 0–2 map to phase A, days 3–9 to B and day
     * 10 to A again, rows are made for days 0, 3 and 10, and the scan goes on looking for a fourth
     * change.
     */
    fun loadMoonData() {
        val moonItems = mutableListOf<MoonItem>()
        // Phase of the last row added, so a run of days sharing one phase yields only its first
        // day.
        var currentPhase = ""

        // Offsets 0 to 30 from today, 31 days in all.
        for (i in 0 until 31) {
            // A fresh Calendar each pass, so the date is today plus i days. DAY_OF_YEAR addition
            // rolls over month and year ends, so 31 December plus 1 gives 1 January.
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, i)
            }

            val dateKey = DateKeyFormatter.fromDate(calendar.time)
                .toDayKey()
            // Dates missing from the map give an empty phase. That empty phase is compared like
            // any other, so a run of unknown days forms a single row.
            val phase = phaseByDate[dateKey] ?: ""
            // Any phase with no icon entry, including the empty one, falls back to moon_manyue.
            val icon = iconByPhase[phase] ?: R.drawable.moon_manyue // 默认是 moon_manyue

            if (i == 0) {
                // Today's row uses a fixed label from StringDecoder instead of a formatted date.
                moonItems.add(MoonItem(StringDecoder.lookup(""), phase, icon))
                currentPhase = phase
            } else if (phase != currentPhase) {
                // Later rows show the date of the first day of the new phase.
                val dayText = dateFormat.format(calendar.time)
                moonItems.add(MoonItem(dayText, phase, icon))
                currentPhase = phase
            }

            // Stops once four rows exist. The second test only catches the final offset, 30.
            if (moonItems.size == 4 || i + 1 >= 31) break
        }

        // Fewer than four rows are passed if the window holds fewer phase changes. Nothing is
        // shown while adapter is null.
        adapter?.setList(moonItems)
    }

    /**
     * A null weatherDaily leaves the sun views and day-length text unchanged, but the moon list is
     * still rebuilt. locationKey decides whether night length or day length is shown.
     */
    fun bindRealtime(weatherDaily: WRealtimeBean?, locationKey: String) {
        if (weatherDaily != null) {
            binding.tvSunrise.text = weatherDaily.sunriseTime
            binding.tvSunset.text = weatherDaily.sunsetTime

            // Today's local date. MONTH is zero-based, hence the +1. Values are not zero padded,
            // so March 7 gives "3" and "7".
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR].toString()
            val month = (calendar[Calendar.MONTH] + 1).toString()
            val day = calendar[Calendar.DAY_OF_MONTH].toString()

            // Joins today's date, the time text and a StringDecoder suffix, then parses the result
            // with TimeUtils. A string that fails to parse yields -1 instead of an exception.
            val sunriseTimeStamp =
                TimeUtils.string2Millis(year + "-" + month + "-" + day + " " + weatherDaily.sunriseTime + StringDecoder.lookup(""))
            val sunsetTimeStamp =
                TimeUtils.string2Millis(year + "-" + month + "-" + day + " " + weatherDaily.sunsetTime + StringDecoder.lookup(""))

            binding.sunView.setGradientBg(false)
            binding.sunView.setSunTimes(
                sunriseTimeStamp,
                sunsetTimeStamp,
                System.currentTimeMillis(),
                true
            )
            // refresh runs after both setters so it works with the new times.
            binding.sunView.refresh()

            // Daylight in whole minutes; integer division drops seconds. For example, sunrise
            // 06:12 and sunset 18:47 give 755.
            val timeLength_min = (sunsetTimeStamp - sunriseTimeStamp) / (60 * 1000)
            // A location with no entry, or with false, takes the daytime branch.
            val isNightLong = DayNightFlags.nightFlags[locationKey]
            if (isNightLong != null && isNightLong) {
                // Night is the rest of a 24-hour day: 1440 − 755 = 685 minutes, split into 11
                // hours and 25 minutes.
                val nightLength_min = 24 * 60 - timeLength_min
                val hour = nightLength_min / 60
                val min = nightLength_min - hour * 60
                // Hours and minutes are joined with StringDecoder text. Minutes are not zero
                // padded, so 5 shows as "5".
                val sunTimeStr = hour.toString() + StringDecoder.lookup("") + min.toString() + StringDecoder.lookup("")
                binding.tvDayLength.text = sunTimeStr
                // Night styling: moon icon, a night label, and colours parsed from StringDecoder
                // strings.
                binding.ivDayNight.setBackgroundResource(R.drawable.ic_night_moon)
                binding.tvDayLengthLabel.text = StringDecoder.lookup("")
                binding.tvDayLengthLabel.setTextColor(Color.parseColor(StringDecoder.lookup("")))
                binding.tvDayLength.setTextColor(Color.parseColor(StringDecoder.lookup("")))
            } else {
                // The same split applied to daylight: 755 minutes gives 12 hours and 35 minutes.
                val hour = timeLength_min / 60
                val min = timeLength_min - hour * 60
                val sunTimeStr = hour.toString() + StringDecoder.lookup("") + min.toString() + StringDecoder.lookup("")
                binding.tvDayLength.text = sunTimeStr
                // Day styling mirrors the night branch with the day icon, label and colours.
                binding.ivDayNight.setBackgroundResource(R.drawable.ic_day_moon)
                binding.tvDayLengthLabel.text = StringDecoder.lookup("")
                binding.tvDayLengthLabel.setTextColor(Color.parseColor(StringDecoder.lookup("")))
                binding.tvDayLength.setTextColor(Color.parseColor(StringDecoder.lookup("")))
            }
        }
        // Runs even when weatherDaily is null, so the moon rows are rebuilt on every bind.
        loadMoonData()
    }
}
