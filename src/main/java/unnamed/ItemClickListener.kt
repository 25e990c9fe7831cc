package unnamed

import android.content.Intent
import android.view.View
import com.obraren.weather.tour.TourDetailAdapter
import com.obraren.weather.tour.TourWeatherAct

/** A tap on a scenic spot opens its weather page through the adapter's result launcher. */
class ItemClickListener(
    private val holder: TourDetailAdapter.viewHolder,
    private val adapter: TourDetailAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(holder.itemView.context, TourWeatherAct::class.java)
        intent.putExtra(StringDecoder.decode(""), adapter.items[position].cityCode)
        adapter.resultLauncher.launch(intent)
    }
}
