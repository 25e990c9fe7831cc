package unnamed

import android.app.Activity
import com.obraren.guide.dialog.GuideAnchorDialog
import com.xm.ark.adcore.core.AdWorker

/** The follow-up ad after an announcer's unlock: shown as soon as it loads; the dialog closes when it ends. */
class AdWorkerCallback(
    private val worker: AdWorker,
    private val activity: Activity,
    private val dialog: GuideAnchorDialog,
    sceneId: String
) : AdEventListener() {
    override fun onAdLoaded() {
        worker.showAd(activity)
    }

    override fun onAdClosed() {
        dialog.dismiss()
    }
}
