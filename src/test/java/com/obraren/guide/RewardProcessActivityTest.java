/*
 * Covers the reward screen's confirm and close paths from the same starting state: welcome panel
 * visible and neither the welcome ad nor the side ad loaded. Unlike the OPPO screen, confirm here
 * leaves the screen open on the progress panel. Close ends the screen only because no welcome ad
 * was loaded. Neither path grants membership.
 */
package com.obraren.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommodityRepoProvider;

@RunWith(RobolectricTestRunner.class)
public class RewardProcessActivityTest {

    /**
     * Shared setup that also asserts the starting state, so each test fails early if the screen
     * opens differently.
     */
    private RewardProcessActivity open() {
        // the mode's key is hidden: the welcome panel (the default) shows; its two ads get "no ad"
        RewardProcessActivity screen = Robolectric.buildActivity(RewardProcessActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.binding.contentView.getVisibility());
        assertFalse(screen.welcomeAdLoaded);
        assertFalse(screen.sideAdLoaded);
        return screen;
    }

    @Test
    public void confirmAsksForTheRewardAdAndNoAdGrantsNoVip() {
        RewardProcessActivity screen = open();
        screen.binding.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the reward ad is asked for behind the progress panel; its listener only logs "no ad"
        assertEquals(View.GONE, screen.binding.contentView.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.layoutProgress.getVisibility());
        // The ad's "no ad" answer leads to no finish call, so the screen stays open.
        assertFalse(screen.isFinishing());
        assertFalse(CommodityRepoProvider.membership.isMember());
    }

    @Test
    public void closeWithoutAWelcomeAdEndsTheScreen() {
        RewardProcessActivity screen = open();
        screen.binding.ivClose.performClick();
        assertEquals(View.GONE, screen.binding.contentView.getVisibility());
        // With welcomeAdLoaded false there is no welcome ad to show first, so close finishes the
        // screen directly.
        assertTrue(screen.isFinishing());
        assertFalse(CommodityRepoProvider.membership.isMember());
    }
}
