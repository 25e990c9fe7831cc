package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** Whether the screen has a notch (display cutout); the answer is kept once known. */
public class ImmersiveHelper {
    public static Boolean hasNotch;

    /** From Android 9 the decor view's insets tell the cutout. */
    public static boolean shouldCheckDecorView() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /** Reads the cutout from the decor view's insets; false while they are not known yet (not attached). */
    public static boolean checkNotch(View decorView) {
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets == null) return false;
        hasNotch = insets.getDisplayCutout() != null;
        return true;
    }

    /** Before Android 9 there is no cutout API: no notch. */
    public static boolean detectNotch(Activity activity) {
        return false;
    }
}
