package com.obraren.floatview.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatViewModelTest {

    @Test
    public void reportsTheOverlayPermission() {
        Application app = RuntimeEnvironment.getApplication();
        FloatViewModel model = new FloatViewModel();
        assertFalse(model.hasOverlayPermission(app));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(model.hasOverlayPermission(app));
    }
}
