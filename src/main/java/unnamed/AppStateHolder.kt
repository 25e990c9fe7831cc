package unnamed

import android.content.Context
import com.blankj.utilcode.util.AppUtils

/** Whether the app is in the foreground. */
class AppStateHolder private constructor() {
    fun isAppInForeground(context: Context): Boolean = AppUtils.isAppForeground()

    companion object {
        @JvmField
        val instance = AppStateHolder()

        /** Whether the app is in the foreground. */
        @JvmStatic
        fun isAppForeground(): Boolean = AppUtils.isAppForeground()
    }
}
