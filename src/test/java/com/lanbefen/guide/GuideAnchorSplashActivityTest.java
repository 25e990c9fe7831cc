/*
 * Checks the guide splash screen. Its route resolves to the activity, a non-member sees a
 * five-second countdown, the skip button and the end of the countdown both try to navigate home,
 * and a member gets no countdown. Membership and the navigating flag are static state
 * (CommodityRepoProvider.membership and AdState.navigating). So @After resets membership, and each
 * test clears the flag before it acts. The home navigation throws HandlerException out of ARouter,
 * and tests catch it to prove that step ran.
 */
package com.lanbefen.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdState;
import unnamed.CommodityRepoProvider;
import unnamed.MemberBean;

@RunWith(RobolectricTestRunner.class)
public class GuideAnchorSplashActivityTest {

    @After
    public void resetMembership() {
        // A fresh MemberBean undoes setMember(true) from the member test, since the static field
        // outlives each test.
        CommodityRepoProvider.membership = new MemberBean();
    }

    @Test
    public void routeOpensTheSplashWhichCountsDownForANonMember() {
        Postcard route = ARouter.getInstance().build("/weather/GuideAnchorSplashActivity");
        // completion fills in the postcard's destination from the route table without starting
        // anything, so the route can be checked on its own.
        LogisticsCenter.completion(route);
        assertEquals(GuideAnchorSplashActivity.class, route.getDestination());

        GuideAnchorSplashActivity splash = Robolectric.buildActivity(GuideAnchorSplashActivity.class).setup().get();
        assertEquals("5", splash.binding.countdownText.getText().toString());
        // the first tick shows the starting count again, then each second takes one off
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("4", splash.binding.countdownText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("0", splash.binding.countdownText.getText().toString());

        // the countdown ends by going on to the home page, whose route is a hidden (empty) string: ARouter refuses it
        AdState.navigating = false;
        // The next tick, within one more second, runs the navigation on the looper, so the
        // exception comes out of idleFor. AdState.navigating turning true shows that the step was
        // reached.
        assertThrows(HandlerException.class, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)));
        assertTrue(AdState.navigating);
    }

    @Test
    public void skipGoesOnAtOnce() {
        GuideAnchorSplashActivity splash = Robolectric.buildActivity(GuideAnchorSplashActivity.class).setup().get();
        AdState.navigating = false;
        // Skip navigates inside performClick itself, and the label still reads 5 because no tick
        // has run yet.
        assertThrows(HandlerException.class, () -> splash.binding.skipButton.performClick());
        assertTrue(AdState.navigating);
        assertEquals("5", splash.binding.countdownText.getText().toString());
    }

    @Test
    public void aMemberSeesNoCountdown() {
        CommodityRepoProvider.membership.setMember(true);
        ActivityController<GuideAnchorSplashActivity> controller = Robolectric.buildActivity(GuideAnchorSplashActivity.class);
        // it goes straight on to the (hidden, so refused) home route
        assertThrows(HandlerException.class, controller::setup);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds of looper time leave the label empty, so no countdown ever started for
        // a member.
        assertEquals("", controller.get().binding.countdownText.getText().toString());
    }
}
