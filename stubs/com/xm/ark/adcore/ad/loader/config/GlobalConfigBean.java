/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the global ad configuration beans.
 */
package com.xm.ark.adcore.ad.loader.config;

import java.util.List;

public class GlobalConfigBean {

    public static class FreqConfig {
        public int fillSkipRate;
        public List<String> fillAudienceList;
        public int freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public boolean shareStatus;
        public boolean mergeStatus;
        public boolean firstUnshowRecycleStatus;
        public List<HighPriceRecycleBean> highPriceUnShowRecycleFields;
        public int highPriceCacheTime;
        public boolean highPriceBackendNotify;
        public boolean highPriceUnshowRecycleStatus;
        public boolean bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public boolean clientBid;
    }

    public static class ImpressionLimit {
        public int adPositionType;
        public List<PlatformLimit> platformLimits;
    }

    public static class PlatformLimit {
        public boolean limitedBidding;
        public String limitedPlatform;
        public int limitedTime;
    }

    public static class HighPriceRecycleBean {
        public double ecpm;
        public int positionType;
    }

    public static class PoolConfigBean {
        public int adType;
        public String poolId;
        public List<String> positionIdList;
    }

    public static class AdTypeConfig {
        public int adType;
        public int expireTime;
        public int overTime;

        public static AdTypeConfig create() {
            return new AdTypeConfig();
        }
    }

    public static class LimitConfig {
        public int waitingLimit;
        public int bestWaiting;
    }
}
