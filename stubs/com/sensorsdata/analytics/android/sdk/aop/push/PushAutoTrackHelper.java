/*
 * Stand-in for Sensors Analytics' push tracking hooks (the analytics service is not rebuilt): the hooks that its
 * Gradle plugin weaves around PendingIntent.getActivity; they record nothing.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }
}
