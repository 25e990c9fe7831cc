package com.obraren.weather.dialogfragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

/** The location guide (its Intent is hidden: opened as the manifest registers it). */
@RunWith(RobolectricTestRunner.class)
public class LocationGuideDialogTest {

    @Test
    public void showingTheGuideMarksThePermissionAskedAndCloseEndsIt() {
        assertFalse(AppPreferences.isPermissionPrompted(RuntimeEnvironment.getApplication()));
        LocationGuideDialog guide = Robolectric.buildActivity(LocationGuideDialog.class).setup().get();
        // the weather list no longer refreshes the first city for a user who hasn't granted location
        assertTrue(AppPreferences.isPermissionPrompted(guide));
        guide.findViewById(R.id.iv_Close).performClick();
        assertTrue(guide.isFinishing());
    }
}
