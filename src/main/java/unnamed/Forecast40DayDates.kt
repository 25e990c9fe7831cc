package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The 40 days from today, as the first and last date ("yyyy-MM-dd"). */
object Forecast40DayDates {
    @JvmStatic
    fun getDateRange(): Array<String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        val first = format.format(calendar.time)
        calendar.add(Calendar.DATE, 39)
        return arrayOf(first, format.format(calendar.time))
    }
}
