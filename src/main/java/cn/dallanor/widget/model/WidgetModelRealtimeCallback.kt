package cn.dallanor.widget.model

import com.quavanix.tools.bean.WPageDataBean
import com.lanbefen.database.bean.CityInfo
import unnamed.BiCallback
import unnamed.BooleanCallback
import unnamed.UnitValue

class WidgetModelRealtimeCallback(
    private val success: BiCallback<WPageDataBean, CityInfo, UnitValue>,
    private val info: CityInfo
) : BooleanCallback<WPageDataBean?, UnitValue> {
    
    override fun invoke(bean: WPageDataBean?): UnitValue {
        if (bean != null) {
            val model = WidgetModel.instance
            WidgetModel.setLastFetchTime(System.currentTimeMillis())
            WidgetModel.setPageData(bean)
            success.invoke(bean, info)
        }
        return UnitValue.INSTANCE
    }
}
