package unnamed

import com.blankj.utilcode.util.AppUtils

/** The app's configuration as reported to analytics: package, version and channel. */
object ConfigSource {
    @JvmStatic
    fun getConfig(): Map<String, String> = mapOf(
        "package" to AppUtils.getAppPackageName(),
        "version" to AppUtils.getAppVersionName(),
        "channel" to AppInfoUtils.getChannelName(com.blankj.utilcode.util.Utils.getApp()),
    )
}
