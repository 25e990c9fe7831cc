package unnamed

import android.app.Activity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest

/** Shows one full-screen ad of an ad position and tells the caller when it is over: closed (true) or failed (false). */
object AdManager2 {
    @JvmStatic
    fun showAd(
        activity: Activity, position: String, preload: Boolean, withToast: Boolean, muted: Boolean,
        onEnd: (Boolean) -> Unit
    ) {
        var worker: AdWorker? = null
        worker = AdWorker(activity, SceneAdRequest(position), AdWorkerParams(), object : IAdListener {
            override fun onAdLoaded() {
                worker?.showAd(activity)
            }

            override fun onAdFailed(msg: String?) {
                onEnd(false)
            }

            override fun onAdClicked() {}

            override fun onAdShowed() {}

            override fun onAdClosed() {
                onEnd(true)
            }
        })
        worker.load()
    }
}
