package cn.dallanor.widget.model

import com.lanbefen.database.bean.CityInfo
import unnamed.BooleanCallback
import unnamed.CityInfoService
import unnamed.UnitValue

class WidgetModelCityCallback(private val callback: BooleanCallback<CityInfo?, UnitValue>) : CityInfoService.DataCallback {
    
    override fun onSuccess(info: List<CityInfo>?) {
        if (info != null && info.isNotEmpty()) {
            callback.invoke(info[0])
        }
    }
    
    override fun onFailed(errorMessage: String?) {
        // empty
    }
}
