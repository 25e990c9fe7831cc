package unnamed

import com.nlf.calendar.Lunar
import java.util.Date

/** Today's lunar date, e.g. 冬月十七 (lunar-java). */
object TimeUtils2 {
    @JvmStatic
    fun lunarDate(): String {
        val lunar = Lunar.fromDate(Date())
        return lunar.monthInChinese + "月" + lunar.dayInChinese
    }
}
