package unnamed

import java.util.Calendar

/** Day and night from a day's sunrise and sunset times ("HH:mm"). */
object ForecastDayRules {
    private fun minutes(time: String?): Int? {
        val parts = time?.split(":") ?: return null
        if (parts.size < 2) return null
        val h = parts[0].trim().toIntOrNull() ?: return null
        val m = parts[1].trim().take(2).toIntOrNull() ?: return null
        return h * 60 + m
    }

    private fun now(): Int = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }

    /** Whether it is day now: after the sunrise and before the sunset. */
    @JvmStatic
    fun sunTimeValue(sunrise: String?, sunset: String?): Boolean {
        val rise = minutes(sunrise) ?: return true
        val set = minutes(sunset) ?: return true
        return now() in rise until set
    }

    /** Whether the sunset has passed. */
    @JvmStatic
    fun sunsetValue(sunset: String?): Boolean {
        val set = minutes(sunset) ?: return false
        return now() >= set
    }

    /** Whether it is night now: before 6:00 or from 18:00. */
    @JvmStatic
    fun isNight(): Boolean = now() !in 6 * 60 until 18 * 60

    /** The rules themselves (day and night of a forecast day). */
    @JvmStatic
    fun rules(): ForecastDayRules = this
}
