package unnamed

import android.view.View
import android.view.ViewGroup
import com.obraren.calendar.CalendarFragmentQingRi
import com.obraren.weather.R

/** The QingRi date picker's own layout: cancel and confirm close it (the page already follows the wheels). */
class LayoutCallback(private val fragment: CalendarFragmentQingRi) : CustomLayoutListener {
    override fun setupLayout(v: View) {
        val close = View.OnClickListener { (v.parent as? ViewGroup)?.removeView(v) }
        v.findViewById<View>(R.id.tv_cancel).setOnClickListener(close)
        v.findViewById<View>(R.id.tv_confirm).setOnClickListener(close)
    }
}
