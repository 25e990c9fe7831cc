package unnamed

import android.content.Context
import com.blankj.utilcode.util.AppUtils

/** Whether the app is on screen (for the analytics events). */
object AppChecker {
    @JvmStatic
    fun isEnabled(context: Context): Boolean = AppUtils.isAppForeground()
}
