package unnamed

import com.blankj.utilcode.util.SizeUtils

/** The offset (in px) from which the weather home's title bar turns opaque. */
object DimenHelper {
    @JvmField
    var offsetPx = 0

    @JvmStatic
    fun setOffsetDp(dp: Float) {
        offsetPx = SizeUtils.dp2px(dp)
    }
}
