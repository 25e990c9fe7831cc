package unnamed

import android.content.res.Resources

/** Density-independent pixels to pixels, by the screen's density. */
object DpConverter {
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
