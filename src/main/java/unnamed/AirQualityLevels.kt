package unnamed

/** The air-quality level name of an AQI value (the app's AQI bands, [StatusBarHelper.getAqiLevelText]). */
object AirQualityLevels {
    @JvmStatic
    fun levelOf(aqi: String?): String {
        val value = aqi?.trim()?.toFloatOrNull()?.toInt() ?: return ""
        return StatusBarHelper.getAqiLevelText(value)
    }
}
