/*
 * Stand-in for the ad SDK's size helper (com.xm.ark, not served): dp to px with the screen's density, as the SDK's
 * graphics helper does. Only the members the app calls.
 */
package com.xm.ark.utils;

public class PxUtils {
    public static int dip2px(float dp) {
        return com.xm.ark.adcore.utils.graphics.PxUtils.dip2px(dp);
    }
}
