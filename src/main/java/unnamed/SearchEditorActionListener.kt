/*
 * Acts only on the keyboard's search action; returning false for other actions leaves them to the
 * editor's default handling.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obraren.weather.tour.SearchActivity

/** The keyboard's search key searches the keyword, as the search button does. */
class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        // Searching is flagged before the request is sent, and SearchDataObserver clears the flag
        // once the result arrives.
        SearchActivity.setSearching(activity, true)
        SearchActivity.getMapViewModel(activity).doSearch(activity.keyword)
        return true
    }
}
