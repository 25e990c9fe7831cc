package unnamed

import android.app.Application

/** The install channel, as the installed APK's signing block names it ("" where it names none). */
object AppInfoUtils {
    @JvmStatic
    fun getChannelName(application: Application?): String {
        application ?: return ""
        return Iterators.getChannel(application) ?: ""
    }
}
