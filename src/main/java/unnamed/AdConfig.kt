package unnamed

import com.blankj.utilcode.util.ActivityUtils
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler

/** The app's ad slots: asks the ad SDK for an ad over the top page and shows it once it is loaded. */
object AdConfig {
    /** Asks for the ad of the given [type] in the given [style], [count] times at most per request. */
    @JvmStatic
    fun show(type: Int, style: Int, count: Int) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val handler = XYAdHandler(activity, XYAdRequest(StringDecoder.decode("")))
        handler.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                if (!activity.isFinishing) handler.show(activity)
            }
        })
        handler.load()
    }
}
