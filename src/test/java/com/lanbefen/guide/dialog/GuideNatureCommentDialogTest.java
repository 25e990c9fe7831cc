/*
 * Shows the comment dialog over a plain activity and taps its store button. The button must start
 * an ACTION_VIEW intent for the app's market details page, aimed at the package
 * com.android.vending, and must dismiss the dialog.
 */
package com.lanbefen.guide.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideNatureCommentDialogTest {

    @Test
    public void storeButtonOpensTheAppsStorePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideNatureCommentDialog dialog = new GuideNatureCommentDialog(activity);
        dialog.show();

        dialog.binding.storeButton.performClick();
        // shadowOf(activity) records started activities instead of launching them, so the store
        // Intent can be inspected directly.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(dialog.isShowing());
    }
}
