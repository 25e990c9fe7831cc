package unnamed

import com.lanbefen.database.bean.CityInfo
import com.obraren.weather.fragment.CityWeatherFragment

/** The page's city was read (CityWeatherViewModel.loadCityInfo): the page gets ready and tells its parent. */
class ShowCallback(private val fragment: CityWeatherFragment) : (CityInfo?) -> Unit {
    override fun invoke(city: CityInfo?) {
        if (fragment.isAdded) {
            fragment.prepareCityPage()
        }
    }
}
