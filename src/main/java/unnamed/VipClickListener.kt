package unnamed

import android.view.View
import com.obraren.weather.tour.TourDetailAdapter

/** A tap on a locked scenic spot's lock opens the member dialog. */
class VipClickListener(
    private val adapter: TourDetailAdapter,
    private val holder: TourDetailAdapter.viewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.showVipDialog(holder.itemView.context, position)
    }
}
