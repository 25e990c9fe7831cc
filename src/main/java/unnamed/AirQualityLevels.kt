package unnamed

/** The air-quality level of an AQI value (the national AQI bands). */
object AirQualityLevels {
    @JvmStatic
    fun levelOf(aqi: String?): String {
        val value = aqi?.trim()?.toFloatOrNull()?.toInt() ?: return ""
        return when {
            value <= 50 -> "优"
            value <= 100 -> "良"
            value <= 150 -> "轻度污染"
            value <= 200 -> "中度污染"
            value <= 300 -> "重度污染"
            else -> "严重污染"
        }
    }
}
