package unnamed

import android.app.Activity

/** Whether an activity is still in use (neither finishing nor destroyed); null when there is none. */
object ActivityState {
    @JvmStatic
    fun isActive(activity: Activity?): Boolean? = activity?.let { !it.isFinishing && !it.isDestroyed }
}
