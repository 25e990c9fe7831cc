package unnamed

import java.text.SimpleDateFormat
import java.util.Date

object DateUtil {
    /** Today's date in the given format. */
    @JvmStatic
    fun today(format: SimpleDateFormat): String = format.format(Date())
}
