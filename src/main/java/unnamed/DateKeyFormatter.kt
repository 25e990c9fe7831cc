/*
 * Wraps a Date in small holders that render it on request: DateKey as a year-month-day key,
 * LunarDate through lunar-java's Lunar. Each alias name returns the same holder or text as its
 * twin.
 */
package unnamed

import com.nlf.calendar.Lunar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A date's key in the app's date tables (year-month-day) and its lunar month and day (lunar-java). */
object DateKeyFormatter {
    class DateKey(private val date: Date) {
        /**
         * Uses the default time zone; Locale.US keeps the digits ASCII, and month and day are
         * zero-padded.
         */
        fun key(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        fun toKey(): String = key()
        fun toDayKey(): String = key()
    }

    class LunarDate(date: Date) {
        /**
         * Converted to a lunar date once, when the holder is built.
         */
        private val lunar = Lunar.fromDate(date)
        fun month(): String = lunar.monthInChinese + "月"
        fun day(): String = lunar.dayInChinese
        fun monthText(): String = month()
        fun dayText(): String = day()
    }

    @JvmStatic
    fun format(date: Date) = DateKey(date)

    @JvmStatic
    fun formatDate(date: Date) = DateKey(date)

    @JvmStatic
    fun fromDate(date: Date) = DateKey(date)

    @JvmStatic
    fun lunar(date: Date) = LunarDate(date)

    @JvmStatic
    fun lunarOf(date: Date) = LunarDate(date)
}
