package com.xm.ark.adcore.core;

import android.view.ViewGroup;

/** Stand-in for the ad SDK (com.xm.ark), which can't be had here: where an ad would be shown. */
public class AdWorkerParams {
    private ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
