package unnamed

import com.obraren.weather.adfragment.OpenMainAdFragment
import com.xm.ark.adcore.core.IAdListener

/** The banner of the ad fragment: shown in its container once loaded; without an ad (or when closed) the fragment goes. */
class OpenMainAdListener(private val fragment: OpenMainAdFragment) : IAdListener {
    override fun onAdLoaded() {
        val activity = fragment.activity ?: return
        OpenMainAdFragment.getAdWorker(fragment)?.showAd(activity)
    }

    override fun onAdFailed(message: String) {
        OpenMainAdFragment.removeFragment(fragment)
    }

    override fun onAdShowed() {}

    override fun onAdClicked() {}

    override fun onAdClosed() {
        OpenMainAdFragment.removeFragment(fragment)
    }
}
