/*
 * Stand-in for the ad SDK's size helper (com.xm.ark, not served): dp to px with the screen's density.
 * Only the members the app calls.
 */
package com.xm.ark.utils;

import android.content.res.Resources;

public class PxUtils {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
