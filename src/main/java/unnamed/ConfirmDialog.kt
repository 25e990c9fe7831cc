/*
 * Asks a yes/no question over an activity with a platform AlertDialog and reports the answer to
 * the listener, if one is set.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog

/** A yes/no question (its text is hidden): confirm or cancel goes to the listener. */
class ConfirmDialog(private val activity: Activity) {
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun show() {
        // While the activity is finishing, nothing is shown and the listener gets no call.
        if (activity.isFinishing) return
        // Closing the dialog with back or an outside touch also reports onCancel.
        AlertDialog.Builder(activity)
            .setMessage(StringDecoder.decode(""))
            .setPositiveButton("确定") { _, _ -> listener?.onConfirm() }
            .setNegativeButton("取消") { _, _ -> listener?.onCancel() }
            .setOnCancelListener { listener?.onCancel() }
            .show()
    }
}
