package unnamed

import java.io.Serializable

/** The page data's summary of the 15-day forecast: the listed days, today's high, tomorrow's low, the day after. */
class Forecast15Summary : Serializable {
    @JvmField
    var dayList: List<Day> = emptyList()
    @JvmField
    var today: Day = Day()
    @JvmField
    var tomorrow: Day = Day()
    @JvmField
    var dayAfter: Day = Day()

    class Day : Serializable {
        @JvmField
        var desc: String? = null
        @JvmField
        var date: String? = null
        @JvmField
        var high: Int = 0
        @JvmField
        var low: Int = 0
    }
}
