/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): an ad source (an ad network) by its type.
 */
package com.xm.ark.adcore.ad.source;

public class AdSource {
    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
