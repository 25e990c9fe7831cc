package unnamed

import com.obraren.weathervoice.VoicePlanActivityV2

/** After the voice plan's reward ad has shown: the pack it unlocked becomes the chosen one (on the main thread). */
class CloseAdTask(private val activity: VoicePlanActivityV2) : Runnable {
    override fun run() {
        activity.onUnlocked()
    }
}
