/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the parameters of an ad worker (where a banner goes).
 */
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    private ViewGroup bannerContainer;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    private Object cusStyleRenderFactory;

    /** The renderer of a custom-styled ad (none is shown here). */
    public void setCusStyleRenderFactory(unnamed.CustomRenderFactory factory) {
        this.cusStyleRenderFactory = factory;
    }
}
