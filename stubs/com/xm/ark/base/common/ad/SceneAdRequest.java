/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a request for the ad of a scene (by its product id).
 */
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }
}
