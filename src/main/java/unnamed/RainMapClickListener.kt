package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter

/** The rain map card opens the city's rain radar page (its route and keys are hidden strings). */
class RainMapClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val cityCode: String?,
    private val cityName: String?,
    private val pageIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityCode)
            .withString(StringDecoder.decode(""), cityName)
            .withInt(StringDecoder.decode(""), pageIndex)
            .navigation()
    }
}
