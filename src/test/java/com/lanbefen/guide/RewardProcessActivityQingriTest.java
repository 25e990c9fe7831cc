package com.lanbefen.guide;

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
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class RewardProcessActivityQingriTest {

    @Test
    public void noRewardAdEndsTheScreenWithoutVip() {
        // the reward time is kept under a hidden (empty) key, which the start-up's launch time shares
        long before = PrefsStore.getLong("", 0L);
        RewardProcessActivityQingri screen = Robolectric.buildActivity(RewardProcessActivityQingri.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the reward ad was asked for behind the progress panel; the ad SDK stand-in answers "no ad" and the
        // screen's own error path ends it
        assertEquals(View.VISIBLE, screen.binding.layoutProgress.getVisibility());
        assertTrue(screen.isFinishing());
        assertEquals(View.GONE, screen.binding.layoutVip.getVisibility());
        assertEquals(before, PrefsStore.getLong("", 0L));
        assertFalse(CommodityRepoProvider.membership.isMember());
    }
}
