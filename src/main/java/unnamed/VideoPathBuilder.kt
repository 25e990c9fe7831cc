package unnamed

import cn.dallanor.widget.model.WidgetModel

/** The weather icons of the widget: the widget model's table of weather codes (day or night by the hour). */
object VideoPathBuilder {
    @JvmStatic
    fun getWeatherIconRes(weatherType: String?): Int = WidgetModel.getWeatherDrawable(weatherType ?: "", ForecastDayRules.isNight())

    /** The icon of a weather type (the voice report's). */
    @JvmStatic
    fun iconRes(weatherType: String?): Int = getWeatherIconRes(weatherType)
}
