package unnamed

import com.lanbefen.weather.fortydays.net.bean.MoJiFortyDayWeatherReport
import com.telravik.tool.network.response.IResponse

/** The 40-day report of a city from the app's backend, through the network module (path hidden). */
class WeatherRepository private constructor() {
    fun fetchFortyDayReport(cityId: String, callback: IResponse<MoJiFortyDayWeatherReport>) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .addParam("cityId", cityId)
            .enqueue(callback)
    }

    companion object {
        private val instance = WeatherRepository()

        @JvmStatic
        fun getInstance(): WeatherRepository = instance
    }
}
