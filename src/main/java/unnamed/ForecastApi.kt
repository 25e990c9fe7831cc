package unnamed

import com.obraren.tools.bean.FlowPushBean
import com.obraren.tools.bean.WForecast40DayWeathersBean
import com.telravik.tool.network.response.IResponse

/** The long forecast of a city from the app's backend, through the network module (path hidden). */
class ForecastApi private constructor() {
    fun fetchForecast40Day(cityCode: String?, days: Int, callback: IResponse<WForecast40DayWeathersBean>) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .addParam("cityCode", cityCode)
            .addParam("days", days)
            .enqueue(callback)
    }

    companion object {
        @JvmField
        val instance = ForecastApi()

        /** The "flow push" content of the app's backend (path hidden). */
        @JvmStatic
        fun fetchFlowPush(callback: IResponse<FlowPushBean>) {
            StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode(""))).enqueue(callback)
        }
    }
}
