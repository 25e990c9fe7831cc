/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the configuration of an ad position and its ad items.
 */
package com.xm.ark.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PositionConfigBean {
    private List<PositionConfigItem> adConfig;
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String audienceId;
    private List<PositionConfigItem> bidConfigs;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private String cpAdPosId;
    private String crowdId;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private int intervalTime;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private boolean muted;
    private String stgId;
    private String stgName;
    private boolean usePreStg;
    private String vAdPosId;
    private String vadPosName;
    private String algStrategy;
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    private String ip;
    private int autoStrategyType;
    private String autoStrategyId;
    private int bidStrategyType;
    private int ecpmLimit = Integer.MAX_VALUE;

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public void setBidConfigs(List<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public boolean getUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(String algStrategy) {
        this.algStrategy = algStrategy;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public static class PositionConfigItem {
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private boolean openShare;
        private int priorityS;
        private String property;
        private boolean revealEcpm;
        private Double thirdEcpm;
        private boolean useIcon;
        private int weightL;
        private String recordShowCountKey;
        private int maxShowCount;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public boolean getOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public boolean getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(boolean revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean getUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

    }
}
