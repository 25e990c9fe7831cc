/*
 * Gives a Calendar's moment as milliseconds since the epoch, through a static call.
 */
package unnamed

import java.util.Calendar

object CalendarUtils {
    @JvmStatic
    fun getTimeInMillis(calendar: Calendar): Long = calendar.timeInMillis
}
