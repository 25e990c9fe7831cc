package com.obraren.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obraren.floatview.viewmodel.FloatViewModel;
import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.FloatWindowPowerDialog;

/** The float window's settings screen: the float window goes on only with leave to draw over other apps. */
@RunWith(RobolectricTestRunner.class)
public class FloatViewSettingActivityTest {

    @Test
    public void turningTheFloatWindowOnAsksLeaveFirst() {
        ActivityController<FloatViewSettingActivity> controller =
                Robolectric.buildActivity(FloatViewSettingActivity.class).setup();
        FloatViewSettingActivity activity = controller.get();
        CompoundButton floatSwitch = activity.findViewById(R.id.sw_float_view);
        TextView permission = activity.findViewById(R.id.tv_permission);
        assertEquals("可能无法显示在其他应用上层", permission.getText().toString());

        // no leave: the power dialog asks; cancel closes it and the float window stays off
        floatSwitch.performClick();
        assertFalse(floatSwitch.isChecked());
        FloatWindowPowerDialog dialog = (FloatWindowPowerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // asked again, confirm opens the system's overlay setting for the app
        floatSwitch.performClick();
        FloatWindowPowerDialog again = (FloatWindowPowerDialog) ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_confirm).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(again.isShowing());

        // back with leave: the switch turns the float window on and off
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals("可以显示在其他应用上层", permission.getText().toString());
        floatSwitch.performClick();
        FloatViewModel model = new FloatViewModel();
        assertTrue(floatSwitch.isChecked());
        assertTrue(model.isFloatViewShown());
        floatSwitch.performClick();
        assertFalse(model.isFloatViewShown());
    }
}
