package unnamed

import android.app.Application
import android.content.pm.PackageManager

/** The install channel, as the manifest's UMENG_CHANNEL meta-data gives it ("" where none is given). */
object AppInfoUtils {
    @JvmStatic
    fun getChannelName(application: Application?): String {
        application ?: return ""
        val info = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    }
}
