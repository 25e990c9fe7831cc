/*
 * Checks AdLoader2's guarded interstitial under Robolectric with the default EventBus. The test
 * object registers as a subscriber that collects each AdEvent, and it passes results::add as the
 * caller's callback. With the gate closed, showGuardedAd returns false but still calls back once,
 * and showAdWith posts nothing. After PackageUnlockGuard's dismissed flag is set to false,
 * showGuardedAd returns true, calls back once and opens no dialog, and showAdWith posts one event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * AdLoader2's guarded interstitial: it asks the ad SDK only when PackageUnlockGuard allows; the SDK's stand-in has
 * no ad, so the code's no-ad path runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {
    private final List<Object> results = new ArrayList<>();
    private final List<AdEvent> events = new ArrayList<>();

    @Subscribe
    public void onAdEvent(AdEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives each test, so the test object is removed from it if it was
        // registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Test
    public void behindTheGateNothingIsAskedAndTheCallerIsToldAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers before the calls, so any AdEvent those calls post reaches onAdEvent.
        EventBus.getDefault().register(this);
        // the never-show flag stands (its default): the gate is closed
        assertFalse(AdLoader2.INSTANCE.showGuardedAd(activity, true, results::add));
        // The callback ran once even though no ad was requested.
        assertEquals(1, results.size());
        AdLoader2.INSTANCE.showAdWith(activity);
        assertTrue(events.isEmpty());
        // No dialog was opened on this path either.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withTheGateOpenTheNoAdPathTellsTheCallerAndPostsTheAdEvent() {
        // Clearing the dismissed flag before the activity starts opens the gate for this test.
        PackageUnlockGuard.INSTANCE.setDismissed(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
        assertTrue(AdLoader2.INSTANCE.showGuardedAd(activity, true, results::add));
        assertEquals("the failed load tells the caller once", 1, results.size());
        assertEquals("the app is in the foreground: no privacy dialog after the failed ad", null, ShadowDialog.getLatestDialog());

        AdLoader2.INSTANCE.showAdWith(activity);
        assertEquals("the interstitial's failure is posted", 1, events.size());
    }
}
