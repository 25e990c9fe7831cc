/*
 * Passes a flow-push network response to a callback, and runs that callback through TaskScheduler
 * on both paths. A failure delivers null. A success first caches the bean as JSON text and then
 * delivers the bean itself.
 */
package cn.dallanor.widget.model

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.obraren.tools.bean.FlowPushBean
import unnamed.NullChecks
import unnamed.StringDecoder
import unnamed.TaskScheduler

class WidgetModelFlowPushCallback(private val callback: (FlowPushBean?) -> Unit) : IResponse<FlowPushBean> {
    
    override fun onFailure(code: String?, msg: String?) {
        TaskScheduler.execute { notifyFailure(callback) }
    }
    
    override fun onSuccess(bean: FlowPushBean?) {
        StringDecoder.lookup("")
        // The cache write runs on the calling thread before the callback is scheduled.
        NullChecks.cacheJson(StringDecoder.lookup(""), JSON.toJSONString(bean))
        TaskScheduler.execute { notifySuccess(callback, bean) }
    }
    
    companion object {
        private fun notifyFailure(callback: (FlowPushBean?) -> Unit) {
            callback.invoke(null)
        }

        private fun notifySuccess(callback: (FlowPushBean?) -> Unit, bean: FlowPushBean?) {
            callback.invoke(bean)
        }
    }
}
