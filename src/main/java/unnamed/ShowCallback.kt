package unnamed

import com.lanbefen.database.bean.CityInfo
import com.obraren.weather.fragment.CityWeatherFragment

/**
 * The page's city was read (CityWeatherViewModel.loadCityInfo): the page takes its name and code from the saved
 * city at its index, gets ready and tells its parent; weather that came first is shown now.
 */
class ShowCallback(private val fragment: CityWeatherFragment) : (CityInfo?) -> Unit {
    override fun invoke(city: CityInfo?) {
        if (!fragment.isAdded) return
        if (city != null) {
            fragment.cityName = city.name__cn ?: ""
            fragment.cityCode = city.cityCode ?: ""
        }
        fragment.prepareCityPage()
        fragment.cityWeatherBean?.let { CityViewObserver(fragment).onChanged(it) }
    }
}
