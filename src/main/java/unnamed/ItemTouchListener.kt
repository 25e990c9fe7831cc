package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.fragment.CityWeatherFragment
import com.obraren.weather.holder.MurphyNewsHolder
import com.obraren.weather.holder.MurphyNewsHolder2

/**
 * Touches on the last card of a city page: when the news card is fully shown, a touch on its buttons stays with
 * the card rather than scrolling the page.
 */
class ItemTouchListener(private val fragment: CityWeatherFragment) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val manager = CityWeatherFragment.getLayoutManager(fragment) ?: return false
        val last = manager.itemCount - 1
        val lastView = manager.findViewByPosition(last) ?: return false
        if (manager.findLastCompletelyVisibleItemPosition() != last) return false
        val onButton = when (val holder = rv.getChildViewHolder(lastView)) {
            is MurphyNewsHolder -> holder.isTouchOnButton(e.rawX, e.rawY)
            is MurphyNewsHolder2 -> holder.isTouchOnButton(e.rawX, e.rawY)
            else -> return false
        }
        rv.requestDisallowInterceptTouchEvent(onButton)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
