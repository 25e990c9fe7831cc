package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The Flyme handles that {@link Iterators#setStatusBarTheme} uses for dark status bar icons: the activity's
 * setStatusBarDarkIcon(boolean), the light-status-bar flag, and the window's statusBarColor field. Each is null
 * (or the framework's flag) where the system has none.
 */
public final class StatusBarReflection {
    public static final Method miuiMethod = findMethod();
    public static final int darkStatusBarFlag = findFlag();
    public static final Field systemUiFlagField = findField();

    private StatusBarReflection() {
    }

    private static Method findMethod() {
        try {
            return Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static int findFlag() {
        try {
            return View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (Exception e) {
            return View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
    }

    private static Field findField() {
        try {
            return WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
