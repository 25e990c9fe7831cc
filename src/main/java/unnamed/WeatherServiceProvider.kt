package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tools.arouter.IWeatherService

/** Finds the weather module's service through ARouter (null when no module provides it). */
class WeatherServiceProvider private constructor() {
    fun getWeatherService(): IWeatherService? = ARouter.getInstance().navigation(IWeatherService::class.java)

    companion object {
        private val instance = WeatherServiceProvider()

        @JvmStatic
        fun getInstance(): WeatherServiceProvider = instance
    }
}
