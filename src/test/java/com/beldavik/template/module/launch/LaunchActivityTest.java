/*
 * Checks that tapping disagree in the protocol dialog, which LaunchActivity shows during setup,
 * finishes the activity without starting any other screen.
 */
package com.beldavik.template.module.launch;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.espou.bankru.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void disagreeingToTheProtocolClosesTheAppWithoutTheMainScreen() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_disagree).performClick();
        // idle runs the work the click posts before the test checks that the activity finishes and
        // that no next activity was recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
