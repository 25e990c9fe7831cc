/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): its dp to px conversion, by the screen's density.
 */
package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

public class PxUtils {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
