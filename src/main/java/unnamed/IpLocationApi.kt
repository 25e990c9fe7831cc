package unnamed

import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse

/** The backend's location of the phone's IP address, through the network module (path hidden). */
class IpLocationApi private constructor() {
    fun request(callback: IResponse<JSONObject>) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode(""))).enqueue(callback)
    }

    companion object {
        private val instance = IpLocationApi()

        @JvmStatic
        fun getInstance(): IpLocationApi = instance
    }
}
