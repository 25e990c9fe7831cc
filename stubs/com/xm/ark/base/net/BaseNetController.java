/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the SDK's requests to its backend. There is no backend here: a post is kept as the last one asked for and never answered.
 */
package com.xm.ark.base.net;

import android.content.Context;
import unnamed.ResultConsumer;

public class BaseNetController {
    protected final Context context;
    public String lastPath;

    public BaseNetController(Context context) {
        this.context = context;
    }

    public Object getTag() {
        return getClass().getSimpleName();
    }

    public void post(Object tag, String path, Class<?> resultType, Object params, ResultConsumer consumer) {
        lastPath = path;
    }
}
