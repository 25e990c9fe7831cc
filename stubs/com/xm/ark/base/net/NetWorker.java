/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): its Volley request queue.
 */
package com.xm.ark.base.net;

import android.content.Context;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetWorker {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
