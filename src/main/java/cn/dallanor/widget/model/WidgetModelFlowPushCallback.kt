package cn.dallanor.widget.model

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.obraren.tools.bean.FlowPushBean
import unnamed.BooleanCallback
import unnamed.NullChecks
import unnamed.StringDecoder
import unnamed.TaskScheduler
import unnamed.UnitValue

class WidgetModelFlowPushCallback(private val callback: BooleanCallback<FlowPushBean?, UnitValue>) : IResponse<FlowPushBean> {
    
    override fun onFailure(code: String?, msg: String?) {
        TaskScheduler.execute { notifyFailure(callback) }
    }
    
    override fun onSuccess(bean: FlowPushBean?) {
        StringDecoder.lookup("")
        NullChecks.cacheJson(StringDecoder.lookup(""), JSON.toJSONString(bean))
        TaskScheduler.execute { notifySuccess(callback, bean) }
    }
    
    companion object {
        private fun notifyFailure(callback: BooleanCallback<FlowPushBean?, UnitValue>) {
            callback.invoke(null)
        }

        private fun notifySuccess(callback: BooleanCallback<FlowPushBean?, UnitValue>, bean: FlowPushBean?) {
            callback.invoke(bean)
        }
    }
}
