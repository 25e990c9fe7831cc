package com.xm.ark.adcore.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebTaskViewTest {

    /** The task's bar fills over 20 s, starting a quarter full; a full bar claims the reward if asked to. */
    @Test
    public void progressFillsAndClaimsTheReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebTaskView view = new WebTaskView(activity);

        view.advanceProgress(5000);
        assertEquals(50, WebTaskView.getProgressView(view).getProgress());
        assertFalse(view.progressFinished);

        view.claimWhenFinished = true;
        view.advanceProgress(60_000);
        assertEquals(100, WebTaskView.getProgressView(view).getProgress());
        assertTrue(view.progressFinished);
        // the reward is asked for (its path is a hidden string)
        assertEquals("", view.netController.lastPath);
    }

    /** A claim that waits for the network is sent on the next tick once connected, even with the bar full. */
    @Test
    public void waitingClaimIsSentWhenConnected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebTaskView view = new WebTaskView(activity);
        view.advanceProgress(60_000);
        assertNull(view.netController.lastPath);

        view.retryRunnable.run();
        view.advanceProgress(16);
        assertEquals("", view.netController.lastPath);
        assertFalse(view.awaitingNetwork);
    }
}
