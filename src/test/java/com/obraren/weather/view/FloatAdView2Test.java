/*
 * Tests FloatAdView2's load and retry scheduling by watching the main looper's queue instead of
 * any shown ad. The ad switch is a PrefsStore flag under AdLoader2.adEnabledKey. While it is off,
 * loadAd posts nothing. Once it is on, a failed load schedules a check 30 s later, and that check
 * schedules the next one within another 30 s. A second test shows that resetAutoHideTimer with a
 * check pending leaves the queue size unchanged.
 */
package com.obraren.weather.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AdLoader2;
import unnamed.PrefsStore;

/** The floating ad: behind the ad switch nothing loads; with ads on, the stand-in has none and the view keeps checking to ask again. */
@RunWith(RobolectricTestRunner.class)
public class FloatAdView2Test {
    @Test
    public void withAdsOnTheFailedAdIsCheckedAgainThirtySecondsLater() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FloatAdView2 view = new FloatAdView2(activity, null);
        activity.setContentView(view);
        List<Boolean> shown = new ArrayList<>();
        Looper main = Looper.getMainLooper();
        shadowOf(main).idle();

        // the ad switch is off (its default): nothing is asked, nothing scheduled
        Duration before = shadowOf(main).getNextScheduledTaskTime();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        view.loadAd(activity, "", ok -> { shown.add(ok); return Unit.INSTANCE; });
        assertTrue(shadowOf(main).isIdle());
        assertEquals(before, shadowOf(main).getNextScheduledTaskTime());

        PrefsStore.putBoolean(AdLoader2.adEnabledKey, true);
        view.loadAd(activity, "", ok -> { shown.add(ok); return Unit.INSTANCE; });
        // The looper is paused, so the clock has not moved since the load, and the exact +30,000
        // ms match holds.
        long failedAt = SystemClock.uptimeMillis();
        assertEquals(failedAt + 30_000, shadowOf(main).getNextScheduledTaskTime().toMillis());

        // 30 s on, the view checks again (by the wall clock, asking again once 30 s have passed since the failure)
        shadowOf(main).idleFor(Duration.ofSeconds(30));
        long next = shadowOf(main).getNextScheduledTaskTime().toMillis();
        // The next check falls after 30,000 ms and no later than 60,000 ms from the failure.
        assertTrue(next > failedAt + 30_000 && next <= failedAt + 60_000);
        // No child view was added and the callback never ran.
        assertEquals(0, view.getChildCount());
        assertTrue("no ad was shown", shown.isEmpty());
    }

    @Test
    public void aResetWhileACheckIsPendingLeavesOneCheck() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FloatAdView2 view = new FloatAdView2(activity, null);
        activity.setContentView(view);
        PrefsStore.putBoolean(AdLoader2.adEnabledKey, true);
        view.loadAd(activity, "", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow queue exposes how many messages are pending; the count is compared before and
        // after the reset.
        ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
        int pending = queue.internalGetSize();
        view.resetAutoHideTimer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pending, queue.internalGetSize());
    }
}
