package unnamed

import android.content.Context

/** Text and dimension helpers. */
object TextUtils2 {
    @JvmStatic
    fun dimenAsInt(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun dimenAsFloat(context: Context, id: Int): Float = context.resources.getDimension(id)

    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)
}
