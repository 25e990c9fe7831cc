package unnamed

import com.obraren.tools.bean.ScenicSpotIndexBean
import com.obraren.weather.tour.SearchActivity

/** A tap on a recommended spot (after an empty result) opens the spot's weather page. */
class EmptyRecommendClickHelper(private val activity: SearchActivity) {
    fun onItemClick(bean: ScenicSpotIndexBean.ListBean) {
        SearchActivity.openWeatherPage(activity, bean.cityCode, bean.cityCode)
    }
}
