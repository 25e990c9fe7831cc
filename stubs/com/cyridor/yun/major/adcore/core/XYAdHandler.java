package com.cyridor.yun.major.adcore.core;

import android.app.Activity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;

import unnamed.AdListener;
import unnamed.AdViewFactory;

/**
 * Stand-in for the in-house ad SDK (no ad service here): loading an ad always ends in the listener's
 * onAdFailed ("no ad"); there is never an ad to show.
 */
public class XYAdHandler {
    private final XYAdRequest request;
    private AdListener adListener;

    public XYAdHandler(Activity activity, XYAdRequest request) {
        this(activity, request, null);
    }

    public XYAdHandler(Activity activity, XYAdRequest request, AdViewFactory factory) {
        this.request = request;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void load() {
        if (adListener != null) {
            adListener.onAdFailed("no ad");
        }
    }

    public void show(Activity activity) {
    }

    public boolean isDestroyed() {
        return false;
    }

    /** Loads again: as every load here, it ends in onAdFailed ("no ad"). */
    public void reload() {
        load();
    }
}
