package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The widget's clock texts: the time now and today's date with its weekday; today's lunar date (voice report). */
object TimeUtils2 {
    @JvmStatic
    fun formatTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

    @JvmStatic
    fun formatDate(): String = SimpleDateFormat("MM/dd EEE", Locale.getDefault()).format(Date())

    /** Today's lunar date, e.g. 冬月十七 (lunar-java). */
    @JvmStatic
    fun lunarDate(): String = DateKeyFormatter.lunar(Date()).let { it.month() + it.day() }
}
