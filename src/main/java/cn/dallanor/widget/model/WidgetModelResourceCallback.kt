package cn.dallanor.widget.model

import com.telravik.tool.network.response.IResponse
import com.obraren.tools.bean.WeatherResourceMapBean
import unnamed.BooleanCallback
import unnamed.TaskScheduler
import unnamed.UnitValue

class WidgetModelResourceCallback(private val callback: BooleanCallback<WeatherResourceMapBean?, UnitValue>) : IResponse<WeatherResourceMapBean> {
    
    override fun onFailure(code: String?, msg: String?) {
        TaskScheduler.execute { notifyFailure(callback) }
    }
    
    override fun onSuccess(bean: WeatherResourceMapBean?) {
        TaskScheduler.execute { notifySuccess(callback, bean) }
    }
    
    companion object {
        private fun notifyFailure(callback: BooleanCallback<WeatherResourceMapBean?, UnitValue>) {
            callback.invoke(null)
        }

        private fun notifySuccess(callback: BooleanCallback<WeatherResourceMapBean?, UnitValue>, bean: WeatherResourceMapBean?) {
            callback.invoke(bean)
        }
    }
}
