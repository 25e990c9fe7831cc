package unnamed

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/** Lets a full-screen web page draw under a see-through status bar (its FakeStatusBar keeps the content below). */
object ActivityHelper2 {
    @JvmStatic
    fun setup(activity: Activity?) {
        if (activity != null) BarUtils.transparentStatusBar(activity)
    }
}
