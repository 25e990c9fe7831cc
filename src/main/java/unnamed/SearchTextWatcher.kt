package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.obraren.weather.tour.SearchActivity

/** Keeps the search page's keyword as it is typed; an emptied input goes back to the hot spots. */
class SearchTextWatcher(private val activity: SearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.keyword = s?.toString() ?: ""
        if (activity.keyword.isEmpty()) SearchActivity.setViewState(activity, 0)
    }
}
