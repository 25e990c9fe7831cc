package unnamed

import com.obraren.tools.bean.WPageDataBean
import com.telravik.tool.network.response.IResponse

/**
 * The location module's city refresh. Without the location permission the first saved city stands for the
 * located one: its weather is fetched again (AdRequester) and handed to the callback (null on failure).
 */
class LocationService private constructor() {
    fun refreshCity(cityCode: String?, callback: ((WPageDataBean?) -> Unit)?) {
        AdRequester.getInstance().fetchPageData(cityCode, "", object : IResponse<WPageDataBean> {
            override fun onSuccess(data: WPageDataBean?) {
                callback?.invoke(data)
            }

            override fun onFailure(code: String?, msg: String?) {
                callback?.invoke(null)
            }
        })
    }

    companion object {
        private val instance = LocationService()

        @JvmStatic
        fun getInstance(): LocationService = instance
    }
}
