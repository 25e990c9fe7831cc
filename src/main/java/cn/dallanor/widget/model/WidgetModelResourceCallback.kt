/*
 * Passes a weather resource map response to a callback through TaskScheduler, turning failure into
 * null so the callback sees a single nullable result.
 */
package cn.dallanor.widget.model

import com.telravik.tool.network.response.IResponse
import com.obraren.tools.bean.WeatherResourceMapBean
import unnamed.TaskScheduler

class WidgetModelResourceCallback(private val callback: (WeatherResourceMapBean?) -> Unit) : IResponse<WeatherResourceMapBean> {
    
    /**
     * The code and message are discarded, so the callback cannot tell a failure from a success
     * that carried a null bean.
     */
    override fun onFailure(code: String?, msg: String?) {
        TaskScheduler.execute { notifyFailure(callback) }
    }
    
    override fun onSuccess(bean: WeatherResourceMapBean?) {
        TaskScheduler.execute { notifySuccess(callback, bean) }
    }
    
    companion object {
        private fun notifyFailure(callback: (WeatherResourceMapBean?) -> Unit) {
            callback.invoke(null)
        }

        private fun notifySuccess(callback: (WeatherResourceMapBean?) -> Unit, bean: WeatherResourceMapBean?) {
            callback.invoke(bean)
        }
    }
}
