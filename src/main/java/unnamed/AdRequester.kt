package unnamed

import com.obraren.tools.bean.WPageDataBean
import com.telravik.tool.network.response.IResponse

/**
 * The weather API client (the name is misleading): the page data and the minute rain of a city from the app's
 * backend, through the network module (StatusBarHelper.newRequest). The request paths are hidden strings.
 */
class AdRequester private constructor() {
    fun fetchPageData(cityCode: String?, pageCode: String?, callback: IResponse<WPageDataBean>) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .addParam("cityCode", cityCode)
            .addParam("pageCode", pageCode)
            .enqueue(callback)
    }

    fun fetchForecast(cityCode: String?, callback: IResponse<List<Double>>) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .addParam("cityCode", cityCode)
            .enqueue(callback)
    }

    companion object {
        private val instance = AdRequester()

        @JvmStatic
        fun getInstance(): AdRequester = instance
    }
}
