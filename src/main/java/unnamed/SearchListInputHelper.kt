package unnamed

import android.view.inputmethod.InputMethodManager
import com.obraren.tools.bean.ScenicSpotSearchBean
import com.obraren.weather.tour.SearchActivity

/** A tap on a search result: the keyboard closes and the spot's weather page opens. */
class SearchListInputHelper(private val activity: SearchActivity, private val imm: InputMethodManager?) {
    fun onItemClick(bean: ScenicSpotSearchBean.SearchResultBean) {
        imm?.hideSoftInputFromWindow(SearchActivity.getSearchInput(activity).windowToken, 0)
        SearchActivity.openWeatherPage(activity, bean.cityCode, bean.cityCode)
    }
}
