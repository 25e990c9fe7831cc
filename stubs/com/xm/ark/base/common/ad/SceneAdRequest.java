/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a request for the ad of a scene (by its product id).
 */
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String adProductId;
    private final SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this(adProductId, null);
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath;
    }

    public String getActivitySource() {
        return adPath != null ? adPath.getActivitySource() : null;
    }

    public String getAdProductId() {
        return adProductId;
    }
}
