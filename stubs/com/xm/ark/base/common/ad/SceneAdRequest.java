package com.xm.ark.base.common.ad;

/** Stand-in for the ad SDK (com.xm.ark): the ad position an ad worker asks for. */
public class SceneAdRequest {
    private final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }
}
