/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): an ad loader. It holds what it was made with and has no ad: no eCPM, nothing cached, no preload.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdLoader {
    protected final Context context;
    protected final AdSource adSource;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final IAdListener listener;
    protected final AdWorkerParams params;
    protected final String requestId;
    private final StatisticsBean statisticsAdBean = new StatisticsBean();
    private PositionConfigBean limitConfig;
    private SceneAdRequest sceneAdRequest;
    private AdWorker targetWorker;
    private String sessionId;
    private long requestConfigTimeCost;
    private int cacheExpireTime;
    private int cacheQuoteCount;
    private boolean needRecordShowCount;

    public AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener listener, AdWorkerParams params, String requestId) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.listener = listener;
        this.params = params;
        this.requestId = requestId;
    }

    public boolean isHighEcpmPoolCache() {
        return false;
    }

    public boolean isBottomAdPoolCache() {
        return false;
    }

    public boolean isAdCodeSharePoolCache() {
        return false;
    }

    public boolean isCache() {
        return false;
    }

    public boolean isSupportPreLoad() {
        return false;
    }

    public double getEcpm() {
        return positionConfigItem != null && positionConfigItem.getThirdEcpm() != null ? positionConfigItem.getThirdEcpm() : 0;
    }

    public String getPositionId() {
        return positionConfigItem != null ? positionConfigItem.getAdId() : null;
    }

    public String getSceneAdId() {
        return sceneAdRequest != null ? sceneAdRequest.getAdProductId() : null;
    }

    public StatisticsBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public void setLimitConfig(PositionConfigBean limitConfig) {
        this.limitConfig = limitConfig;
    }

    public void fixBidAutoStatistics(boolean support) {
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        this.sceneAdRequest = sceneAdRequest;
    }

    public void setRequestConfigTimeCost(long requestConfigTimeCost) {
        this.requestConfigTimeCost = requestConfigTimeCost;
    }

    public void setTargetWorker(AdWorker targetWorker, String requestId) {
        this.targetWorker = targetWorker;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setCacheExpireTime(int cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    /** What the loader reports about itself. */
    public static class StatisticsBean {
        public int stratifyBestWaiting;
        public String sessionId;

        public void setStratifyBestWaiting(int stratifyBestWaiting) {
            this.stratifyBestWaiting = stratifyBestWaiting;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
