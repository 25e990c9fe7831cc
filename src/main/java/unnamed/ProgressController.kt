package unnamed

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * The app's one floating notice: shows a short message and takes it away again; and the weather home's loading
 * state (whether a page still waits for its first data).
 */
class ProgressController private constructor() {
    var showing = false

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
        showing = false
        dismiss()
    }

    companion object {
        private val instance = ProgressController()

        @JvmStatic
        fun getInstance(): ProgressController = instance

        @JvmStatic
        fun reset() {
            instance.dismiss()
            instance.showing = true
        }
    }
}
