package com.xm.ark.adcore.ad.cacheNoty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdCacheRegistry;
import unnamed.CachedAd;

@RunWith(RobolectricTestRunner.class)
public class AdCacheMonitorTest {

    /** Destroying a page releases only its own cached ad's registration. */
    @Test
    public void destroyedPageReleasesItsCachedAd() {
        ActivityController<ComponentActivity> page = Robolectric.buildActivity(ComponentActivity.class).setup();
        ActivityController<ComponentActivity> other = Robolectric.buildActivity(ComponentActivity.class).setup();
        CachedAd ad = new CachedAd() {
        };
        AdCacheRegistry.Registration mine = AdCacheMonitor.watch(page.get(), ad);
        AdCacheRegistry.Registration theirs = AdCacheMonitor.watch(other.get(), ad);

        page.pause().stop().destroy();
        assertTrue(mine.removed);
        assertNull(mine.owner);
        assertNull(mine.ad);
        assertFalse(theirs.removed);
        assertSame(ad, theirs.ad);
    }
}
