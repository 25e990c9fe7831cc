/*
 * Stand-in for the ad SDK's cache monitor (the owner of the committed AdCacheMonitor$2, not in the first commit):
 * registers a cached ad with the page that holds it; AdCacheMonitor$2 releases it when the page is destroyed.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import androidx.lifecycle.LifecycleOwner;

import unnamed.AdCacheRegistry;
import unnamed.CachedAd;

public class AdCacheMonitor {

    public static AdCacheRegistry.Registration watch(LifecycleOwner owner, CachedAd ad) {
        AdCacheRegistry.Registration registration = new AdCacheRegistry.Registration(owner, ad);
        synchronized (AdCacheRegistry.class) {
            AdCacheRegistry.registrations.add(registration);
        }
        owner.getLifecycle().addObserver(new AdCacheMonitor$2(owner, ad));
        return registration;
    }
}
