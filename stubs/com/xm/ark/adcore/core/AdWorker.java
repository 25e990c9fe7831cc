/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): an ad worker. It has no ad: loading tells the listener that it failed, and it shows nothing.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private boolean failed;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        failed = true;
        if (listener != null) {
            listener.onAdFailed("no ad");
        }
    }

    public String getAdCode() {
        return request != null ? request.getAdProductId() : null;
    }

    public IAdListener2 getAdListener() {
        return listener instanceof IAdListener2 ? (IAdListener2) listener : null;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public boolean isCompleted() {
        return failed;
    }

    public boolean isFailed() {
        return failed;
    }

    public Double getEcpm() {
        return null;
    }

    public String getEffectivePosId() {
        return getAdCode();
    }

    public String getAdUnitId() {
        return getAdCode();
    }

    public String getPriorityString() {
        return getAdCode();
    }

    public String getPriorityText() {
        return getAdCode();
    }

    public String describeState() {
        return failed ? "failed" : "idle";
    }

    public void attachListener(IAdListener listener) {
        this.listener = listener;
    }

    public void resetAndLoad() {
        failed = false;
        load();
    }

    /** There is no ad to show. */
    public void showAd(Activity activity) {
    }

    /** Ends the worker (the app calls it when its page is destroyed). */
    public void loadInUiThread() {
        listener = null;
    }
}
