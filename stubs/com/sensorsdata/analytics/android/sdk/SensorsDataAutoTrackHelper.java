/*
 * Stand-in for Sensors Analytics' click tracking hook (the analytics service is not rebuilt): the call that its
 * Gradle plugin weaves into click handlers; it records nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
