/*
 * Checks the satellite-image guide dialog. The static tryShow entry returns false and shows
 * nothing while the remote feature flag is off. A dialog built directly shows its description
 * text. Refuse closes it without leaving PlatformFlags pending and without opening another dialog.
 * Accept closes it and opens a GuideSatelliteResultDialog. ShadowDialog's latest-dialog record is
 * how the test sees which dialog opened.
 */
package com.obraren.guide.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PlatformFlags;

@RunWith(RobolectricTestRunner.class)
public class GuideSatelliteDialogTest {

    @Test
    public void tryShowStaysBehindTheFeatureFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the remote feature flag is off (no remote configuration): the dialog is not shown
        assertFalse(GuideSatelliteDialog.Companion.tryShow(activity));
        // No dialog has been shown in this test, so the latest-dialog record is null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void acceptShowsTheResultAndRefuseAsksForNoAdWhileTheFlagIsOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideSatelliteDialog refused = new GuideSatelliteDialog(activity);
        refused.show();
        assertEquals("卫星云图", refused.binding.tvDes.getText().toString());
        refused.binding.tvRefuse.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refused.isShowing());
        // Refusing with the flag off leaves no pending request in PlatformFlags.
        assertFalse(PlatformFlags.pending);
        // The latest dialog is still the refused one, so refuse opened nothing new.
        assertTrue(ShadowDialog.getLatestDialog() == refused);

        GuideSatelliteDialog accepted = new GuideSatelliteDialog(activity);
        accepted.show();
        accepted.binding.tvAccept.performClick();
        assertFalse(accepted.isShowing());
        // Accept opens the result dialog, which becomes the latest one recorded.
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof GuideSatelliteResultDialog);
        assertTrue(result.isShowing());
    }
}
