/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the global ad configuration messages (protobuf in the SDK; plain fields here).
 */
package com.xm.ark.adcore.ad.data.pb;

import java.util.List;

/**
 * Unlike protoc-generated messages, these classes have mutable public fields, and their list
 * getters (getFillAudienceList, getHighPriceUnShowRecycleFieldsList,
 * getUnusedSharePoolPositionListList, getPlatformLimitsList, getPositionIdList) return null when
 * the field was never set, where protobuf gives an empty list; only
 * getUnusedSharePoolPositionListCount guards that case and gives 0.
 */
public final class GlobalConfigBeanPb {

    public static class AdReqFreqConfigDto {
        public int fillSkipRate;
        public List<String> fillAudience;
        public int freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public boolean shareStatus;
        public boolean mergeStatus;
        public boolean firstUnshowRecycleStatus;
        public List<HighPriceUnShowRecycleField> highPriceUnShowRecycleFields;
        public int highPriceCacheTime;
        public boolean highPriceBackendNotify;
        public boolean highPriceUnshowRecycleStatus;
        public boolean bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public boolean clientBid;

        public int getFillSkipRate() {
            return fillSkipRate;
        }

        public List<String> getFillAudienceList() {
            return fillAudience;
        }

        public int getFreqTime() {
            return freqTime;
        }

        public int getFreqAdIdCeil() {
            return freqAdIdCeil;
        }

        public double getShareEcpm() {
            return shareEcpm;
        }

        public boolean getShareStatus() {
            return shareStatus;
        }

        public boolean getMergeStatus() {
            return mergeStatus;
        }

        public boolean getFirstUnshowRecycleStatus() {
            return firstUnshowRecycleStatus;
        }

        public List<HighPriceUnShowRecycleField> getHighPriceUnShowRecycleFieldsList() {
            return highPriceUnShowRecycleFields;
        }

        public int getHighPriceCacheTime() {
            return highPriceCacheTime;
        }

        public boolean getHighPriceBackendNotify() {
            return highPriceBackendNotify;
        }

        public boolean getHighPriceUnshowRecycleStatus() {
            return highPriceUnshowRecycleStatus;
        }

        public boolean getBidCacheStatus() {
            return bidCacheStatus;
        }

        public List<String> getUnusedSharePoolPositionListList() {
            return unusedSharePoolPositionList;
        }

        public boolean getClientBid() {
            return clientBid;
        }

        public int getUnusedSharePoolPositionListCount() {
            return unusedSharePoolPositionList == null ? 0 : unusedSharePoolPositionList.size();
        }
    }

    public static class ImpressionLimitVO {
        public int adPositionType;
        public List<PlatformLimitVO> platformLimits;

        public int getAdPositionType() {
            return adPositionType;
        }

        public List<PlatformLimitVO> getPlatformLimitsList() {
            return platformLimits;
        }
    }

    public static class PlatformLimitVO {
        public boolean limitedBidding;
        public String limitedPlatform;
        public int limitedTime;

        public boolean getLimitedBidding() {
            return limitedBidding;
        }

        public String getLimitedPlatform() {
            return limitedPlatform;
        }

        public int getLimitedTime() {
            return limitedTime;
        }
    }

    public static class HighPriceUnShowRecycleField {
        public double ecpm;
        public int positionType;

        public double getEcpm() {
            return ecpm;
        }

        public int getPositionType() {
            return positionType;
        }
    }

    public static class PoolConfig {
        public int adType;
        public String poolId;
        public List<String> positionIdList;

        public int getAdType() {
            return adType;
        }

        public String getPoolId() {
            return poolId;
        }

        public List<String> getPositionIdList() {
            return positionIdList;
        }
    }

    public static class PositionAdTypeConfig {
        public String adType;
        public int expireTime;
        public int overTime;

        public String getAdType() {
            return adType;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public int getOverTime() {
            return overTime;
        }
    }
}
