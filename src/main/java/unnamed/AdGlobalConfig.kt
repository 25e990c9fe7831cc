package unnamed

import com.blankj.utilcode.util.Utils

/** The ad SDK's global configuration as the app reads it. */
object AdGlobalConfig {
    /** The install channel (AppInfoUtils). */
    @JvmStatic
    fun getChannel(): String = AppInfoUtils.getChannelName(Utils.getApp())

    /** The ad style that the ad SDK gives the app; none is given in this build. */
    @JvmStatic
    fun getStyle(): String = ""

    /** Reports an ad-related event (to the log, see EventTracker). */
    @JvmStatic
    fun track(eventId: Int, value: String) {
        EventTracker.trackEvent(eventId.toString(), value)
    }
}
