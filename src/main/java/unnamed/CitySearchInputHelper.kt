package unnamed

import android.view.inputmethod.InputMethodManager
import com.obraren.tools.bean.ScenicSpotIndexBean
import com.obraren.weather.tour.SearchActivity

/** A tap on a hot spot: the keyboard closes and the spot's weather page opens. */
class CitySearchInputHelper(private val activity: SearchActivity, private val imm: InputMethodManager?) {
    fun onItemClick(bean: ScenicSpotIndexBean.ListBean) {
        imm?.hideSoftInputFromWindow(SearchActivity.getSearchInput(activity).windowToken, 0)
        SearchActivity.openWeatherPage(activity, bean.cityCode, bean.cityCode)
    }
}
