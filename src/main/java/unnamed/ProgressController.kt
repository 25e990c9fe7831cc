/*
 * Holds at most one toast: each new message cancels the previous one, then shows the title and
 * message joined with no separator, so "Saved" and "!" show as "Saved!".
 */
package unnamed

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * The app's one floating notice: shows a short message and takes it away again.
 */
class ProgressController private constructor() {
    private var toast: Toast? = null

    fun showToast(title: String, message: String) {
        dismiss()
        toast = Toast.makeText(Utils.getApp(), title + message, Toast.LENGTH_SHORT).also { it.show() }
    }

    fun dismiss() {
        toast?.cancel()
        toast = null
    }

    fun hide() {
        dismiss()
    }

    companion object {
        private val instance = ProgressController()

        @JvmStatic
        fun getInstance(): ProgressController = instance

        @JvmStatic
        fun reset() {
            // Cancels whatever toast the shared instance still holds; when it holds none, only the
            // null is stored again.
            instance.dismiss()
        }
    }
}
