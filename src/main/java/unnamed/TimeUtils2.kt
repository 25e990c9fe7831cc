package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The widget's clock texts: the time now and today's date with its weekday. */
object TimeUtils2 {
    @JvmStatic
    fun formatTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

    @JvmStatic
    fun formatDate(): String = SimpleDateFormat("MM/dd EEE", Locale.getDefault()).format(Date())
}
