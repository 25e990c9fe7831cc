package com.google.common.collect;

import android.os.Build;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import unnamed.AdPreloadHandler;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdConfigCache;
import unnamed.StringDecoder;
import unnamed.CacheValidator;
import unnamed.AdRouter;
import unnamed.ConfigResolver;
import unnamed.AsyncCacheOperate;
import unnamed.AdPlanner;
import unnamed.AdPool;
import unnamed.AdPreloadPlanner;
import unnamed.AdLoadHelper;

@GwtCompatible(emulated = true)
public final class Iterators {

    /**
     * 从缓存中寻找符合条件的广告
     */
    public static AdLoader pickBestLoader(String posId, AdWorker worker, AdLoader curLoader, boolean isHighest, boolean isOnlyCache) {
        double curEcpm = curLoader != null ? (double) curLoader.getEcpm() : -1D;

        PositionConfigBean positionConfig = ConfigResolver.resolveConfig(posId);
        String adUnitId = worker.getEffectivePosId();
        String priorityCode = worker.getPriorityString();
        String posName = worker.getPriorityText();
        String adUnitType = worker.describeState();
        worker.isFailed();

        AdLoader preAdLoader = null;
        if (AdPreloadPlanner.getInstance().shouldLoad(posId, positionConfig)) {
            StringDecoder.decode("");
            preAdLoader = ((AdPreloadHandler) AdManager.getPreloadHandler()).createAdLoader(priorityCode, curLoader, isHighest, true);
            if (preAdLoader != null) {
                StringDecoder.decode("");
                preAdLoader.getPositionId();
                StringDecoder.decode("");
                preAdLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        AdLoader poolAdLoader = null;
        if (AdConfigCache.isEnabled()) {
            StringDecoder.decode("");
            AdRouter router = AdManager.getRouter();
            String unitId = worker.getAdUnitId();
            AdManager adPool = (AdPool) router;
            Objects.requireNonNull(adPool);
            AdRequest.Builder cacheRequestBuilder = AdRequest.Builder.create(StringDecoder.decode("") + posName);
            cacheRequestBuilder.setFromCache(true);
            cacheRequestBuilder.setPosId(posId);
            cacheRequestBuilder.setAdUnitId(unitId);
            cacheRequestBuilder.setLoader(curLoader);
            cacheRequestBuilder.setUseCache(isHighest);
            cacheRequestBuilder.forceCache = true;
            for (int i = 0; i < 10; i++) {}
            poolAdLoader = adPool.pickCachedLoader(cacheRequestBuilder.build());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            if (poolAdLoader != null) {
                StringDecoder.decode("");
                poolAdLoader.getPositionId();
                StringDecoder.decode("");
                poolAdLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        AdLoader bidAdLoader = null;
        if (null != positionConfig && positionConfig.isEnableCache()) {
            StringDecoder.decode("");
            bidAdLoader = ((AdLoadHelper) AdManager.getLoadHelper()).createBidLoader(adUnitId, curLoader, isHighest, true);
            if (bidAdLoader != null) {
                StringDecoder.decode("");
                bidAdLoader.getPositionId();
                StringDecoder.decode("");
                bidAdLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        AdLoader speedAdLoader = null;
        if (AdPlanner.getInstance().shouldLoad(posId, positionConfig)) {
            StringDecoder.decode("");
            AdManager asyncCacheOperate = (AsyncCacheOperate) AdManager.getAsyncOperate();
            Objects.requireNonNull(asyncCacheOperate);
            AdRequest.Builder speedRequestBuilder = AdRequest.Builder.create(StringDecoder.decode("") + adUnitType);
            speedRequestBuilder.setFromCache(true);
            speedRequestBuilder.setLoader(curLoader);
            speedRequestBuilder.setUseCache(isHighest);
            speedRequestBuilder.forceCache = true;
            for (int i = 0; i < 10; i++) {}
            speedAdLoader = asyncCacheOperate.pickCachedLoader(speedRequestBuilder.build());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (speedAdLoader != null) {
                StringDecoder.decode("");
                speedAdLoader.getPositionId();
                StringDecoder.decode("");
                speedAdLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }

        // 在以上的所可使用的类型中选择最优解
        AdLoader newAdLoader = null;
        newAdLoader = pickHigherEcpm(
                bidAdLoader,
                pickHigherEcpm(
                        preAdLoader,
                        pickHigherEcpm(
                                speedAdLoader,
                                poolAdLoader
                        )
                )
        );

        if (newAdLoader == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        // 当前广告即为最优，返回null
        if (newAdLoader == curLoader) {
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        double newEcpm = (double) newAdLoader.getEcpm();
        StringDecoder.decode("");
        newAdLoader.getSceneAdId();
        StringDecoder.decode("");
        newAdLoader.getPositionId();
        StringDecoder.decode("");

        if (isHighest && curLoader != null && CacheValidator.isCacheValid(curLoader)) {
            StringDecoder.decode("");
        } else {
            if (newEcpm < curEcpm) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return null;
            } else if (newEcpm == curEcpm) {
                int newPriority = getAdPoolPriority(newAdLoader);
                int curPriority = getAdPoolPriority(curLoader);
                if (curPriority >= newPriority) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    newAdLoader.getPositionId();
                    StringDecoder.decode("");
                    curLoader.getPositionId();
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {}
                    return null;
                }
            }
        }

        if (!isOnlyCache) {
            newAdLoader.addCacheQuoteCount();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return newAdLoader;
    }

    @CanIgnoreReturnValue
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
