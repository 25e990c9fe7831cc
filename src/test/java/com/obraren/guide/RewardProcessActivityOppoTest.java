/*
 * Covers the OPPO reward screen's two exits. Confirm asks for a reward ad, and when none is
 * available the screen finishes with the progress panel still showing. Close turns the status bar
 * transparent, marks the screen as rewarded and finishes it. Neither exit makes the user a member.
 */
package com.obraren.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommodityRepoProvider;

@RunWith(RobolectricTestRunner.class)
public class RewardProcessActivityOppoTest {

    @Test
    public void confirmAsksForTheRewardAdAndNoAdEndsTheScreenWithoutVip() {
        // the mode's key is hidden: the welcome panel (the default) shows
        RewardProcessActivityOppo screen = Robolectric.buildActivity(RewardProcessActivityOppo.class).setup().get();
        assertEquals(View.VISIBLE, screen.binding.contentView.getVisibility());
        screen.binding.tvConfirm.performClick();
        // The ad answer is posted to the main looper, so it must be run before the finishing state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in's "no ad" ends the screen before the VIP panel
        assertTrue(screen.isFinishing());
        // Confirm showed the progress panel before the ad was asked for, and nothing hides it
        // again when the screen finishes.
        assertEquals(View.VISIBLE, screen.binding.layoutProgress.getVisibility());
        assertFalse(screen.isRewarded);
        assertFalse(CommodityRepoProvider.membership.isMember());
    }

    @Test
    public void closeClearsTheStatusBarAndEndsRewardedWithoutVip() {
        RewardProcessActivityOppo screen = Robolectric.buildActivity(RewardProcessActivityOppo.class).setup().get();
        screen.binding.ivClose.performClick();
        // Close paints the status bar fully transparent before it ends the screen.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) screen.binding.statusBar.getBackground()).getColor());
        // This screen counts a close as rewarded, yet membership is still not granted.
        assertTrue(screen.isRewarded);
        assertTrue(screen.isFinishing());
        assertFalse(CommodityRepoProvider.membership.isMember());
    }
}
