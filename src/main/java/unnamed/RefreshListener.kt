package unnamed

import com.obraren.weather.fragment.CityWeatherFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/** Pull-to-refresh on a city page: fetches its weather again (after checking the network). */
class RefreshListener(private val fragment: CityWeatherFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadWeather(true)
    }
}
