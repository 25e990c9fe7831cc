package unnamed

import android.view.View

/** Click helpers of views. */
object ViewClickUtils {
    /** Runs the action when the view is clicked. */
    @JvmStatic
    fun setOnClickAction(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
