package com.cyridor.yun.common.base.common.ad;

/** Stand-in for the in-house ad SDK (no ad service here): a request for the ad of one ad position. */
public class XYAdRequest {
    private final String adPosition;
    private final XYAdPath adPath;
    private String entrance;
    private String activityId;

    public XYAdRequest(String adPosition) {
        this(adPosition, null);
    }

    public XYAdRequest(String adPosition, XYAdPath adPath) {
        this.adPosition = adPosition;
        this.adPath = adPath;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
