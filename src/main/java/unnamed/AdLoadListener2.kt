package unnamed

import com.obraren.ad.AutoHandleVideoAd

/**
 * The video-ad listener: tells the callback the state of the video of [key] (1 loaded, 2 shown, 4 failed, 5 failed
 * to show, 7 closed) and clears the key's loading flag once the load has ended.
 */
class AdLoadListener2(
    private val videoAd: AutoHandleVideoAd,
    private val key: String,
    private val callback: ExcitationAdCallback
) : AdEventListener() {
    override fun onAdLoaded() {
        videoAd.loadingFlags[key] = false
        callback.onStateChanged(1)
    }

    override fun onAdShowed() = callback.onStateChanged(2)

    override fun onAdFailed(message: String) {
        videoAd.loadingFlags[key] = false
        callback.onStateChanged(4)
    }

    override fun onAdShowFailed() = callback.onStateChanged(5)

    override fun onAdClosed() = callback.onStateChanged(7)
}
