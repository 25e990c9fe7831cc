package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * Stand-in for the ad SDK's ad worker (com.xm.ark), which can't be had here. There is no ad service: each load
 * reports "no ad" to the listener through onAdFailed, on the main thread, as the SDK reports a failed load; showAd
 * shows nothing.
 */
public class AdWorker {
    public static final String NO_AD = "no ad";

    private final IAdListener listener;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(NO_AD);
            }
        });
    }

    public void showAd(Activity activity) {
    }
}
