package unnamed

import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarTime
import java.util.Date

/**
 * A double hour (shichen) of a lunar day, from the lunar calendar (lunar-java's LunarTime), made from the lunar
 * year, month and day, the hour, minute and second (the fields keep the names their callers read: [ganIndex] is
 * the lunar year, [zhiIndex] the month, [dayIndex] the day, [hourIndex] the minute, [minuteIndex] the second).
 */
class ShichenInfo(
    val ganIndex: Int,
    val zhiIndex: Int,
    val dayIndex: Int,
    clockHour: Int,
    val hourIndex: Int,
    val minuteIndex: Int
) {
    private val time = LunarTime.fromYmdHms(ganIndex, zhiIndex, dayIndex, clockHour, hourIndex, minuteIndex)

    /** The double hour of the date's moment. */
    constructor(date: Date) : this(Lunar.fromDate(date))

    private constructor(lunar: Lunar) : this(lunar.year, lunar.month, lunar.day, lunar.hour, lunar.minute, lunar.second)

    /** The earthly branch that names the double hour (子 … 亥). */
    val name: String get() = time.zhi

    /** The branch of the double hour, as it is looked up in the tables. */
    val hour: String get() = time.zhi

    val ganZhi: String get() = time.ganZhi

    /** The index of the hour's heavenly stem (0 = 甲). */
    val index: Int get() = time.ganIndex

    /** 吉 or 凶: the luck of the hour's day god. */
    val status: String get() = time.tianShenLuck

    val yi: List<String> get() = time.yi

    val ji: List<String> get() = time.ji

    private fun dayTimes() = Lunar.fromYmdHms(ganIndex, zhiIndex, dayIndex, 0, 0, 0).times

    fun getNames(): List<String> = dayTimes().map { it.ganZhi }

    fun getTimes(): List<String> = dayTimes().map { it.minHm + "-" + it.maxHm }
}
