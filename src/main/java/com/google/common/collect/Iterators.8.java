package com.google.common.collect;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import com.google.common.annotations.GwtCompatible;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import java.util.concurrent.ConcurrentHashMap;
import unnamed.AdDisplayTracker;
import unnamed.AdFilter;
import unnamed.AdLoadParams;
import unnamed.AdLoadResult;
import unnamed.AdStatisticsHolder;
import unnamed.AdStatisticsReporter;
import unnamed.AdWorkerHolder;
import unnamed.StringDecoder;
import unnamed.TextUtils2;

@GwtCompatible(emulated = true)
public final class Iterators {

    /**
     * 获取广告
     */
    public static AdLoadResult 襵纒矘襵聰襵欚襵聰(AdLoadParams params, PositionConfigBean.PositionConfigItem item, GlobalConfigBean.LimitConfig configuration, @Nullable AdWorkerHolder loadedContainer) {
        AdLoadResult adLoadResult = new AdLoadResult();
        String adTag = params.adTag;
        boolean isPriority = params.preLoad;
        Context context = params.context;
        PositionConfigBean positionConfigBean = params.bean;
        AdWorker defaultAdWorker = params.worker;
        String stsTag = defaultAdWorker.getAdCode();
        IAdListener2 defaultAdListener = defaultAdWorker.getAdListener();
        AdWorkerParams defaultWorkerParams = defaultAdWorker.getParams();
        SceneAdRequest defaultAdRequest = params.request;
        long mBaseLoadTime = params.timeout;
        int waitingLimit = configuration.waitingLimit;
        int bestWaiting = configuration.bestWaiting;

        if (loadedContainer != null && ((AdFilter) loadedContainer).filter(item)) {
            adLoadResult.success = true;
            adLoadResult.message = (StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adLoadResult;
        }

        Double thirdEcpm = item.getThirdEcpm();
        if (defaultAdWorker.isCompleted() && defaultAdWorker.getEcpm() != null) {
            //价格被竞争，返回当前广告
            if (thirdEcpm != null && defaultAdWorker.getEcpm() >= thirdEcpm) {
                adLoadResult.message = (StringDecoder.decode("")
                        + item.getAdId()
                        + StringDecoder.decode("")
                        + thirdEcpm
                        + StringDecoder.decode("")
                        + defaultAdWorker.getEcpm()
                        + StringDecoder.decode(""));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return adLoadResult;
            }
        }

        //1.创建AdLoader
        AdLoader adLoader = 襵聰矘矘欚襵矘纒(adTag, context, item, defaultAdListener, defaultWorkerParams, defaultAdRequest, mBaseLoadTime, stsTag, defaultAdWorker, waitingLimit);
        if (adLoader == null) {
            adLoadResult.message = (StringDecoder.decode("") + item.getAdPlatform());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return adLoadResult;
        }
        adLoader.setLimitConfig(positionConfigBean);

        //如果不支持预加载，则直接返回
        if (isPriority && !adLoader.isSupportPreLoad()) {
            //上报竞价日志-不支持当前预加载
            adLoader.fixBidAutoStatistics(false);
            //上报日志
            AdStatisticsReporter.report(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
            adLoadResult.message = (StringDecoder.decode("") + item.getAdPlatform());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adLoadResult;
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        item.getAdId();
        AdDisplayTracker displayTracker = new AdDisplayTracker(null);
        displayTracker.bind(item);
        displayTracker.track(item);
        displayTracker.start();

        // 2.处理广告展示上限策略
        adLoader.setNeedRecordShowCount(false);
        StringDecoder.decode("");
        StringDecoder.decode("");
        String recordKey = item.getRecordShowCountKey();
        if (recordKey == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            //ecpm限制
            int ecpmLimit = positionConfigBean.getEcpmLimit();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (ecpmLimit == Integer.MAX_VALUE) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String targeted = (StringDecoder.decode("")) + thirdEcpm;
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        int stepCount = item.getMaxShowCount();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        AdStatisticsHolder.refresh();
                        ConcurrentHashMap<String, Integer> recordMap = AdStatisticsHolder.Holder.INSTANCE.getShowEcpmRecord();

                        //当前展示量数值
                        Integer count;
                        int showCount;
                        if (!recordMap.isEmpty() && recordMap.containsKey(recordKey)
                                && (count = recordMap.get(recordKey)) != null) {
                            showCount = count;
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        } else {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            showCount = 0;
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        adLoader.setNeedRecordShowCount(true);

                        if (showCount >= stepCount) {
                            //最高展示
                            AdStatisticsReporter.reportCode(adLoader.getStatisticsAdBean(), 4);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            adLoadResult.message = (StringDecoder.decode(""));
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            return adLoadResult;
                        }
                    } else {
                        TextUtils2.log("",
                                "",
                                "",
                                "");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        //设置分层最佳等待时长
        adLoader.getStatisticsAdBean().setStratifyBestWaiting(bestWaiting);
        adLoadResult.loader = adLoader;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoadResult;
    }
}
