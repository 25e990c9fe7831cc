package unnamed

import android.app.Application

/** Starts the channel handling of the app: the install channel becomes the stored deal key. */
object ChannelInitializer {
    @JvmStatic
    fun start(application: Application) {
        AppInitializer.initChannel(application)
    }
}
