package com.cyridor.yun.major.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;

import unnamed.AdListener;

/**
 * Stand-in for the ad SDK's ad handler (com.cyridor.yun), which can't be had here. There is no ad service: each
 * load reports "no ad" to the listener through onAdFailed, on the main thread, as the SDK reports a failed load;
 * show shows nothing.
 */
public class XYAdHandler {
    public static final String NO_AD = "no ad";

    private AdListener listener;

    public XYAdHandler(Activity activity, XYAdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(NO_AD);
            }
        });
    }

    public void show(Activity activity) {
    }
}
