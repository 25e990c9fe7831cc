package cn.weldevia.notification.serverpush.model

import cn.weldevia.notification.serverpush.bean.NewsPushItem
import cn.weldevia.notification.serverpush.bean.PushConfig
import com.telravik.tool.network.response.IResponse
import unnamed.StatusBarHelper
import unnamed.StringDecoder

/** The local pushes' data from the app's backend, through the network module (paths hidden). */
object LocalPushModel {
    /** All push configs; an empty list when the request fails. */
    fun queryAllPushConfigs(callback: (List<PushConfig>) -> Unit) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .enqueue(object : IResponse<List<PushConfig>> {
                override fun onSuccess(data: List<PushConfig>?) = callback(data ?: emptyList())

                override fun onFailure(code: String?, msg: String?) = callback(emptyList())
            })
    }

    /** The news items of the news push; null when the request fails. */
    fun queryNewsPush(callback: (List<NewsPushItem>?) -> Unit) {
        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .enqueue(object : IResponse<List<NewsPushItem>> {
                override fun onSuccess(data: List<NewsPushItem>?) = callback(data)

                override fun onFailure(code: String?, msg: String?) = callback(null)
            })
    }
}
