package unnamed

import android.os.Build

/** Which icon the app's notifications show: the launcher icon where the system shows coloured icons (before Android 5). */
object NotificationIconConfig {
    @JvmStatic
    fun useLauncherIcon(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
}
