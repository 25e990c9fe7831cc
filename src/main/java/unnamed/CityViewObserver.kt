package unnamed

import androidx.lifecycle.Observer
import com.obraren.tools.bean.WPageDataBean
import com.obraren.weather.fragment.CityWeatherFragment
import org.greenrobot.eventbus.EventBus

/**
 * A city page's weather arrived: the card list is built from it, the background follows the weather, and the
 * page's title (temperature, weather, description) goes to the parent page. Null means the load failed.
 */
class CityViewObserver(private val fragment: CityWeatherFragment) : Observer<WPageDataBean?> {
    override fun onChanged(value: WPageDataBean?) {
        if (!fragment.isAdded) return
        CityWeatherFragment.getRefreshLayout(fragment).finishRefresh()
        EventBus.getDefault().post(WeatherRefreshEvent(false, true, fragment.cityIndex))
        if (value == null) {
            fragment.hideLoading()
            return
        }
        fragment.cityWeatherBean = value
        // the page's city comes from the saved cities (ShowCallback), which shows the weather once it is there
        if (fragment.cityName == null) return
        CityWeatherFragment.getCityAdapter(fragment).updateData(
            fragment.childFragmentManager, value, fragment.cityCode, fragment.cityName, fragment.cityIndex
        )
        val realtime = value.realTimeWeather
        if (realtime != null) {
            fragment.showVoiceAnimation(realtime.weatherType)
            fragment.weatherKey = realtime.temperature ?: ""
            fragment.pendingAddress = realtime.weatherType
            fragment.locationText = realtime.weatherCustomDesc
            fragment.checkVoiceAvailable()
        }
        fragment.hideLoading()
    }
}
