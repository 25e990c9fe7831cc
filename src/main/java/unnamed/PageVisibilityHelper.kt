/*
 * Toggles only the status bars through the window's insets controller; the other two entry points
 * are the same call under other names.
 */
package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Shows or hides the status bar over an activity (full-screen pages hide it). */
object PageVisibilityHelper {
    @JvmStatic
    fun setVisible(activity: Activity, visible: Boolean) {
        // The compat controller also covers older Android versions, where the platform controller
        // is missing.
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        if (visible) controller.show(WindowInsetsCompat.Type.statusBars())
        else controller.hide(WindowInsetsCompat.Type.statusBars())
    }

    @JvmStatic
    fun setStatusBarVisible(activity: Activity, visible: Boolean) = setVisible(activity, visible)

    @JvmStatic
    fun applyVisibility(activity: Activity, visible: Boolean) = setVisible(activity, visible)
}
