package unnamed

import android.content.Context

/** Another name of [ImageLoader]. */
object ImageLoader2 {
    @JvmStatic
    fun with(context: Context): ImageLoader = ImageLoader.with(context)
}
