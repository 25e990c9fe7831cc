package unnamed

import androidx.lifecycle.Observer
import com.obraren.tools.bean.WPageDataBean
import com.obraren.weather.fragment.CityWeatherFragment
import com.quavafen.template.module.wallpaper.LiveWallpaperService

/**
 * The weather of the pages may be old (the app came back): the page reloads when it is. For the live wallpaper's
 * engine it is the weather of its badge: kept when it came, and the wallpaper drawn again.
 */
class WeatherCallback private constructor(
    private val fragment: CityWeatherFragment?,
    private val engine: LiveWallpaperService.LiveEngine?
) : Observer<Any?> {
    constructor(fragment: CityWeatherFragment) : this(fragment, null)

    constructor(engine: LiveWallpaperService.LiveEngine) : this(null, engine)

    override fun onChanged(value: Any?) {
        fragment?.checkRefreshTimeout()
        if (engine != null && value is WPageDataBean) {
            engine.pageData = value
            engine.scheduleDraw()
        }
    }
}
