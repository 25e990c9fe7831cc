/*
 * Takes each search result and clears the searching flag. It sets page state 2 with an empty list
 * when nothing was found; otherwise it hands the results to the adapter and sets state 1.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.tools.bean.ScenicSpotSearchBean
import com.obraren.weather.tour.SearchActivity

/** Shows a search's result: the found spots, or the recommendations when none was found. */
class SearchDataObserver(private val activity: SearchActivity) : Observer<ScenicSpotSearchBean> {
    override fun onChanged(value: ScenicSpotSearchBean) {
        SearchActivity.setSearching(activity, false)
        val results = value.searchResult
        // Null and empty lists are handled alike, and searchResults is replaced so it never keeps
        // an earlier search's spots.
        if (results.isNullOrEmpty()) {
            activity.searchResults = ArrayList()
            SearchActivity.setViewState(activity, 2)
            return
        }
        activity.searchResults = results
        val adapter = SearchActivity.getSearchListAdapter(activity)
        adapter.dataList = results
        adapter.notifyDataSetChanged()
        SearchActivity.setViewState(activity, 1)
    }
}
