package cn.dallanor.widget.model

import com.obraren.tools.bean.WPageDataBean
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
            val model = WidgetModel
            WidgetModel.lastFetchTime = System.currentTimeMillis()
            WidgetModel.pageData = bean
            success.invoke(bean, info)
        }
        return UnitValue.INSTANCE
    }
}
