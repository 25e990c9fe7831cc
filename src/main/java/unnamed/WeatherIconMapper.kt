package unnamed

import android.view.View
import com.obraren.weather.R

/**
 * Icons and backgrounds for the weather, warnings and air quality. Weather types are told apart by their words
 * (snow, rain, cloud/overcast/fog/haze, else clear); the app's own art is missing, so each kind has one plain
 * placeholder drawable.
 */
object WeatherIconMapper {
    @JvmField
    val WEATHER_TYPES = arrayOf("CLEAR_DAY", "CLOUDY", "RAIN", "SNOW")

    private fun kind(weatherType: String?): Int {
        val type = weatherType?.uppercase() ?: return 0
        return when {
            type.contains("SNOW") -> 3
            type.contains("RAIN") || type.contains("STORM") || type.contains("SHOWER") -> 2
            type.contains("CLOUD") || type.contains("OVERCAST") || type.contains("FOG") || type.contains("HAZE") -> 1
            else -> 0
        }
    }

    /** The icon of a weather type (night: the clear sky shows the moon). */
    @JvmStatic
    fun getWeatherIcon(weatherType: String?, night: Boolean): Int = when (kind(weatherType)) {
        3 -> R.drawable.ic_weather_snow
        2 -> R.drawable.ic_weather_rain
        1 -> R.drawable.ic_weather_cloudy
        else -> if (night) R.drawable.ic_weather_moon else R.drawable.ic_weather_sunny
    }

    @JvmStatic
    fun getIconResource(weatherType: String?, night: Boolean): Int = getWeatherIcon(weatherType, night)

    /** The page background of a weather type. */
    @JvmStatic
    fun getIconRes(weatherType: String?, cityCode: String?): Int = when (kind(weatherType)) {
        3 -> R.drawable.bg_weather_snow
        2 -> R.drawable.bg_weather_rain
        1 -> R.drawable.bg_weather_cloudy
        else -> R.drawable.bg_weather_sunny
    }

    /** The Lottie animation of a weather type over the city background; no animation file is shipped. */
    @JvmStatic
    fun getVoicePath(weatherType: String?, cityBackground: Boolean?): String? = null

    /** A warning code holds the warning's type (first two digits) and level (last two). */
    @JvmStatic
    fun getWarningType(code: String?): String = code?.take(2) ?: ""

    @JvmStatic
    fun getWarningLevel(code: String?): String = code?.drop(2) ?: ""

    @JvmStatic
    fun getWarningBackground(level: String?): Int = when (level?.toIntOrNull()) {
        1 -> R.drawable.bg_warning_blue
        2 -> R.drawable.bg_warning_yellow
        3 -> R.drawable.bg_warning_orange
        else -> R.drawable.bg_warning_red
    }

    @JvmStatic
    fun getWarningIcon(type: String?): Int = R.drawable.ic_warning

    private fun aqiLevel(aqi: String?): Int {
        val value = aqi?.toIntOrNull() ?: 0
        return when {
            value <= 50 -> 0
            value <= 100 -> 1
            value <= 150 -> 2
            else -> 3
        }
    }

    @JvmStatic
    fun getAqiIcon(aqi: String?, small: Boolean): Int = aqiBackground(aqiLevel(aqi))

    private fun aqiBackground(level: Int): Int = when (level) {
        0 -> R.drawable.bg_warning_blue
        1 -> R.drawable.bg_warning_yellow
        2 -> R.drawable.bg_warning_orange
        else -> R.drawable.bg_warning_red
    }

    @JvmStatic
    fun bindAirQualityView(view: View?, aqi: String?, small: Boolean) {
        view?.setBackgroundResource(aqiBackground(aqiLevel(aqi)))
    }

    /** The colour of an AQI (green to red), as the background of an air-quality page's bar. */
    @JvmStatic
    fun getBackgroundRes(aqi: Int): Int = aqiBackground(aqiLevel(aqi.toString()))

    /** The page background of a weather type (see [getIconRes]). */
    @JvmStatic
    fun getBackgroundRes(weatherType: String?, cityCode: String?): Int = getIconRes(weatherType, cityCode)

    /** The Lottie animation of a weather type; no animation file is shipped. */
    @JvmStatic
    fun getAnimationName(weatherType: String?, isDay: Boolean): String? = null

    /** The text of a weather type. */
    @JvmStatic
    fun label(weatherType: String?): String = com.blankj.utilcode.util.Utils.getApp().getString(
        when (kind(weatherType)) {
            3 -> R.string.weather_label_snow
            2 -> R.string.weather_label_rain
            1 -> R.string.weather_label_cloudy
            else -> R.string.weather_label_clear
        }
    )

    @JvmStatic
    fun iconRes(weatherType: String?, night: Boolean): Int = getWeatherIcon(weatherType, night)

    /** Shows the icon of the weather type (daytime) in the view. */
    @JvmStatic
    fun setIcon(view: android.widget.ImageView, weatherType: String?) {
        view.setImageResource(getWeatherIcon(weatherType, false))
    }

    /** Whether a weather type is rain (rain, shower or storm). */
    @JvmStatic
    fun isRain(weatherType: String?): Boolean = kind(weatherType) == 2
}
