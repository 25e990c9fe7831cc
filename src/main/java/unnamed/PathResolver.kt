package unnamed

import android.content.Context
import com.google.android.exoplayer2.util.Util

/** The user agent that the app's video player sends, made of the app's [name] and the device. */
object PathResolver {
    @JvmStatic
    fun resolve(context: Context, name: String): String = Util.getUserAgent(context, name)
}
