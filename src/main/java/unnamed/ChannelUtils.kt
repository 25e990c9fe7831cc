package unnamed

import android.app.Application

/** The install channel: AppInfoUtils reads it. */
object ChannelUtils {
    @JvmStatic
    fun getChannel(application: Application): String = AppInfoUtils.getChannelName(application)
}
