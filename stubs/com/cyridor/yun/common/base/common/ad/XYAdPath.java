package com.cyridor.yun.common.base.common.ad;

/** Stand-in for the in-house ad SDK (no ad service here): where an ad request comes from (path and type). */
public class XYAdPath {
    private final String adPath;
    private final String adType;

    public XYAdPath(String adPath, String adType) {
        this.adPath = adPath;
        this.adType = adType;
    }

    public String getAdPath() {
        return adPath;
    }

    public String getAdType() {
        return adType;
    }

    @Override
    public String toString() {
        return "XYAdPath{" + adPath + ", " + adType + "}";
    }
}
