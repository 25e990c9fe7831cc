/*
 * Forwards the first city of a non-empty lookup result to the callback; null, empty and failed
 * results never invoke it.
 */
package cn.dallanor.widget.model

import com.lanbefen.database.bean.CityInfo
import unnamed.CityInfoService

class WidgetModelCityCallback(private val callback: (CityInfo?) -> Unit) : CityInfoService.DataCallback {
    
    override fun onSuccess(info: List<CityInfo>?) {
        if (info != null && info.isNotEmpty()) {
            callback.invoke(info[0])
        }
    }
    
    override fun onFailed(errorMessage: String?) {
        // empty
    }
}
