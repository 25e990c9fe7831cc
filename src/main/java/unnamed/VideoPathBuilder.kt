package unnamed

/** The icon of a weather type (the weather pages' icons). */
object VideoPathBuilder {
    @JvmStatic
    fun iconRes(weatherType: String?): Int = WeatherIconMapper.getWeatherIcon(weatherType, false)
}
