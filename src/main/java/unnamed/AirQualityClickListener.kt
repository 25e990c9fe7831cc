package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/** The air-quality row opens the city's air-quality page (its route and keys are hidden strings). */
class AirQualityClickListener(private val cityCode: String?, private val cityName: String?) : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityCode)
            .withString(StringDecoder.decode(""), cityName)
            .navigation()
    }
}
