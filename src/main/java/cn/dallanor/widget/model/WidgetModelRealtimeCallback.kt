/*
 * Acts as a function object. For a non-null page bean it stores the fetch time and the bean on the
 * shared WidgetModel, then passes the bean and the captured city to success. A null bean is
 * dropped.
 */
package cn.dallanor.widget.model

import com.obraren.tools.bean.WPageDataBean
import com.lanbefen.database.bean.CityInfo

class WidgetModelRealtimeCallback(
    private val success: (WPageDataBean, CityInfo) -> Unit,
    private val info: CityInfo
) : (WPageDataBean?) -> Unit {
    
    override fun invoke(bean: WPageDataBean?) {
        if (bean != null) {
            val model = WidgetModel
            WidgetModel.lastFetchTime = System.currentTimeMillis()
            WidgetModel.pageData = bean
            success.invoke(bean, info)
        }
    }
}
