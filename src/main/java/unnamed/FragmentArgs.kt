package unnamed

import com.obraren.weather.fragment.WeatherFragment

/** The city that the weather home shows: the current page's city, the first saved city as the default. */
object FragmentArgs {
    private fun current() = WeatherFragment.cityList.getOrNull(WeatherFragment.currentPosition)
        ?: WeatherFragment.cityList.firstOrNull()

    fun getTitle(): String = current()?.namecn ?: ""

    fun getCityId(): String = current()?.citycode ?: ""

    fun getCurrentCityCode(): String = getCityId()

    fun getCurrentCityName(): String = getTitle()

    fun defaultCode(): String = WeatherFragment.cityList.firstOrNull()?.citycode ?: ""

    fun defaultName(): String = WeatherFragment.cityList.firstOrNull()?.namecn ?: ""
}
