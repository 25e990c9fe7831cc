package unnamed

import android.content.Context
import androidx.lifecycle.Observer
import com.lanbefen.database.bean.CityInfo
import com.obraren.tools.bean.WPageDataBean
import com.telravik.tool.network.response.IResponse

/** The weather of a city (the first saved city when none is given), from the backend's page data. */
object CityStore {
    /** [callback] gets the page data, or null when there is no saved city or the request fails. */
    fun requestWeather(context: Context, city: CityInfo?, callback: Observer<in WPageDataBean?>) {
        if (city != null) {
            fetch(city.cityCode, callback)
            return
        }
        CityInfoService.getInstance(context).query(object : CityInfoService.QueryCallback {
            override fun onSuccess(data: List<CityInfo>?) {
                val first = data?.firstOrNull()
                if (first == null) callback.onChanged(null) else fetch(first.cityCode, callback)
            }

            override fun onFailed(errorMessage: String?) = callback.onChanged(null)
        })
    }

    private fun fetch(cityCode: String?, callback: Observer<in WPageDataBean?>) {
        AdRequester.getInstance().fetchPageData(cityCode, "", object : IResponse<WPageDataBean> {
            override fun onSuccess(data: WPageDataBean?) = callback.onChanged(data)

            override fun onFailure(code: String?, msg: String?) = callback.onChanged(null)
        })
    }

    /** The current city: the one the widget's model last loaded, or the one a city picker chose. */
    var currentCity: CityInfo?
        get() = cn.dallanor.widget.model.WidgetModel.cityInfo
        set(value) {
            cn.dallanor.widget.model.WidgetModel.cityInfo = value
        }
}
