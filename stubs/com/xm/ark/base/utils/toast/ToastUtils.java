/*
 * Stand-in for the ad SDK's toast helper (com.xm.ark, not served): shows the text as a short Android toast.
 * Only the members the app calls.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showSingleToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
