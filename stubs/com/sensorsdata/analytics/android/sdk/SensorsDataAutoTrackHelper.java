/*
 * Stand-in for Sensors Analytics' click tracking (the analytics service is not rebuilt): the call its Gradle plugin
 * weaves into click listeners; it records nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
