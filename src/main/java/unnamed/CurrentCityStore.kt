package unnamed

import cn.dallanor.widget.model.WidgetModel

/** The current city (the first saved city, as the widget's model last loaded it). */
object CurrentCityStore {
    @JvmStatic
    fun getCityKey(): String? = WidgetModel.cityInfo?.cityCode
}
