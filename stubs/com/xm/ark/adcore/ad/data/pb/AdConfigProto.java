/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the ad position configuration message (protobuf in the SDK; plain fields here).
 */
package com.xm.ark.adcore.ad.data.pb;

import java.util.List;
import java.util.Map;

/**
 * Unlike a protoc-generated message, which is built through a builder, has no public fields and
 * never returns null from a repeated or map getter, these classes expose mutable public fields,
 * and getConfigsList, getBidConfigsList, getLimitAdIdList, getLimitPlatformList and
 * getPredictEcpmMapMap return null when the field was never set; only getPredictEcpmMapCount
 * guards that case and gives 0, as protobuf would for an empty map.
 */
public final class AdConfigProto {

    public static class AdConfigResp {
        public List<AdRuleConfig> configsList;
        public List<AdRuleConfig> bidConfigsList;
        public int adPositionType;
        public String adPositionTypeName;
        public String adPosName;
        public String crowdId;
        public boolean cacheAfterShow;
        public boolean priceRatioStatus;
        public String cpAdPosId;
        public boolean supportCacheStatus;
        public boolean highStatus;
        public long intervalTime;
        public List<String> limitAdIdList;
        public List<String> limitPlatformList;
        public String limitStg;
        public long moduleId;
        public String moduleName;
        public boolean muted;
        public String stgId;
        public String stgName;
        public boolean usePreStg;
        public String vrAdPosId;
        public String vrAdPosName;
        public String algStrategy;
        public Map<String, Double> predictEcpmMapMap;
        public String predictId;
        public String ip;
        public int strategyAudienceType;
        public String autoStrategyId;
        public int realTimeBidType;

        public List<AdRuleConfig> getConfigsList() {
            return configsList;
        }

        public List<AdRuleConfig> getBidConfigsList() {
            return bidConfigsList;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public boolean getCacheAfterShow() {
            return cacheAfterShow;
        }

        public boolean getPriceRatioStatus() {
            return priceRatioStatus;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public boolean getSupportCacheStatus() {
            return supportCacheStatus;
        }

        public boolean getHighStatus() {
            return highStatus;
        }

        public long getIntervalTime() {
            return intervalTime;
        }

        public List<String> getLimitAdIdList() {
            return limitAdIdList;
        }

        public List<String> getLimitPlatformList() {
            return limitPlatformList;
        }

        public String getLimitStg() {
            return limitStg;
        }

        public long getModuleId() {
            return moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public boolean getMuted() {
            return muted;
        }

        public String getStgId() {
            return stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public boolean getUsePreStg() {
            return usePreStg;
        }

        public String getVrAdPosId() {
            return vrAdPosId;
        }

        public String getVrAdPosName() {
            return vrAdPosName;
        }

        public String getAlgStrategy() {
            return algStrategy;
        }

        public Map<String, Double> getPredictEcpmMapMap() {
            return predictEcpmMapMap;
        }

        public String getPredictId() {
            return predictId;
        }

        public String getIp() {
            return ip;
        }

        public int getStrategyAudienceType() {
            return strategyAudienceType;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public int getRealTimeBidType() {
            return realTimeBidType;
        }

        public int getPredictEcpmMapCount() {
            return predictEcpmMapMap == null ? 0 : predictEcpmMapMap.size();
        }

        public static class AdRuleConfig {
            public String adId;
            public String adName;
            public String adPlatform;
            public int adStyle;
            public int adType;
            public String adTypeName;
            public boolean openShare;
            public int outSort;
            public String property;
            public boolean revealEcpm;
            public Double ecpm;
            public boolean useIcon;
            public int inSort;

            public String getAdId() {
                return adId;
            }

            public String getAdName() {
                return adName;
            }

            public String getAdPlatform() {
                return adPlatform;
            }

            public int getAdStyle() {
                return adStyle;
            }

            public int getAdType() {
                return adType;
            }

            public String getAdTypeName() {
                return adTypeName;
            }

            public boolean getOpenShare() {
                return openShare;
            }

            public int getOutSort() {
                return outSort;
            }

            public String getProperty() {
                return property;
            }

            public boolean getRevealEcpm() {
                return revealEcpm;
            }

            public Double getEcpm() {
                return ecpm;
            }

            public boolean getUseIcon() {
                return useIcon;
            }

            public int getInSort() {
                return inSort;
            }
        }
    }
}
