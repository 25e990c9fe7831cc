package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

/** Stand-in for Sensors Analytics' click auto-track hook (its build plugin adds the calls; analytics is not rebuilt). */
public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
    }
}
