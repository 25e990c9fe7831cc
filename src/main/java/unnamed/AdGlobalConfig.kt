package unnamed

import com.blankj.utilcode.util.Utils

/** The ad SDK's global configuration as the app reads it. */
object AdGlobalConfig {
    /** The install channel (AppInfoUtils). */
    @JvmStatic
    fun getChannel(): String = AppInfoUtils.getChannelName(Utils.getApp())
}
