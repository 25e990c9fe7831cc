package cn.dallanor.widget.model

import com.nlf.calendar.Lunar
import com.obraren.tools.bean.WeatherResourceMapBean
import java.util.Date

/**
 * The solar term of today, else the next one (lunar-java), and the type (modelValue) under which the served
 * resource map holds it (the entry whose modelDesc is its name; "" where the map has none).
 */
class SolarTermsCallback(
    private val callback: (desc: String, solarTermsType: String) -> Unit
) : (WeatherResourceMapBean?) -> Unit {

    override fun invoke(resource: WeatherResourceMapBean?) {
        val lunar = Lunar.fromDate(Date())
        val desc = (lunar.currentJieQi ?: lunar.getNextJieQi(true)).name
        val entry = resource?.weatherResourceMap?.solarTermsPicture?.firstOrNull { it.modelDesc == desc }
        callback(desc, entry?.modelValue ?: "")
    }
}
