/*
 * Stand-in for Sensors Analytics (the analytics service is not rebuilt): track() keeps the last event in memory and sends nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public String lastEventName;
    public JSONObject lastProperties;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        lastEventName = eventName;
        lastProperties = properties;
    }
}
