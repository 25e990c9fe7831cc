/*
 * Releases one cached ad's registration when the lifecycle owner it was tied to is destroyed. On
 * ON_DESTROY it locks on AdCacheRegistry.class and finds the registration whose owner and ad are
 * the same objects held here. It flags that registration removed and clears its references, then
 * detaches itself from the owner's lifecycle.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import unnamed.CachedAd;
import unnamed.AdCacheRegistry;

  public class AdCacheMonitor$2 implements LifecycleEventObserver {
  
  public final LifecycleOwner owner;
  public final CachedAd entry;
  
   public AdCacheMonitor$2(final LifecycleOwner owner, final CachedAd entry) {
  this.owner = owner;
  this.entry = entry;
  }
  
  /**
   * Every event other than ON_DESTROY is ignored.
   */
  @Override
  public void onStateChanged( @NonNull final LifecycleOwner source, @NonNull final Lifecycle.Event e) {
  if (e == Lifecycle.Event.ON_DESTROY) {
   List<CachedAd> cachedAds = AdCacheRegistry.cachedAds;
   // Mark the registration of this owner and ad as removed and release its references
   synchronized (AdCacheRegistry.class) {
    for (AdCacheRegistry.Registration registration : AdCacheRegistry.registrations) {
     if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
     }
     // Matching uses reference identity, not equals, so only the exact owner and CachedAd given to
     // the constructor match.
     if (registration.owner != owner) {
      continue;
     }
     if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
     }
     if (registration.ad != entry) {
      continue;
     }
     registration.removed = true;
     if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
     }
     registration.owner = null;
     registration.ad = null;
     if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
     }
     for (int i = 0; i < 10; i++) {}
     // Stops at the first match, so any further registration for the same pair stays unchanged.
     break;
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
     System.out.println("i am a java");
    }
   }
   if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("code to eat roast chicken");
   }
   // Runs outside the lock and even when no registration matched, so the observer never fires
   // again for this owner.
   owner.getLifecycle().removeObserver(this);
  }
  for (int i = 0; i < 10; i++) {}
  
  }
  }
