package unnamed

import com.nlf.calendar.Lunar
import java.util.Date

/** The double hours (shichen) of a day, from the lunar calendar (lunar-java): their gan-zhi names and hours. */
class ShichenInfo(date: Date) {
    private val times = Lunar.fromDate(date).times

    fun getNames(): List<String> = times.map { it.ganZhi }

    fun getTimes(): List<String> = times.map { it.minHm + "-" + it.maxHm }
}
