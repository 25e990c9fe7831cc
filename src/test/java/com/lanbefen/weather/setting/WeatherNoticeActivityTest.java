/*
 * Exercises the weather reminder settings against a local test backend that answers with the body
 * most recently passed to serve. open serves a config, routes to the activity, builds it from the
 * recorded Intent and waits for amTime, which marks the load as done. Tests then tap switches and
 * the time picker and read the saved request body as JSON. A switch's state is read from the
 * drawable resource its background came from, wn_btn_open or wn_btn_close. A new backend starts
 * before each test and stops after it.
 */
package com.lanbefen.weather.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbefen.weather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.AppStringProvider;

/** The weather reminder settings (/setting/WeatherNoticeActivity), opened through their route. */
@RunWith(RobolectricTestRunner.class)
public class WeatherNoticeActivityTest {
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The config is served before navigation so the first load reads it. The wait on amTime passes
     * even for a config with amEnabled false and no hours, so it marks the load, not the morning's
     * state.
     */
    private WeatherNoticeActivity open(String config) throws Exception {
        backend.serve(config);
        ARouter.getInstance().build("/setting/WeatherNoticeActivity").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WeatherNoticeActivity activity = Robolectric.buildActivity(WeatherNoticeActivity.class, intent).setup().get();
        TestBackend.await(() -> activity.amTime != null);
        return activity;
    }

    /**
     * getCreatedFromResId gives the drawable resource a background was inflated from, so switch
     * state compares against R.drawable ids.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Polls until the backend's last request body contains the key as plain text.
     */
    private void awaitRequest(String key) throws Exception {
        TestBackend.await(() -> backend.lastRequest().contains(key));
    }

    @Test
    public void showsTheServedRemindersAndSavesASwitchAndAPickedTime() throws Exception {
        WeatherNoticeActivity activity = open("{\"amEnabled\":true,\"amHour\":7,\"amMinute\":30,\"pmEnabled\":false}");
        // the hour/minute separator is a hidden string (empty), so 7:30 reads "730"
        assertEquals("730", activity.amTimeView.getText().toString());
        assertEquals(R.drawable.wn_btn_open, background(activity.amSwitch));
        assertEquals(R.drawable.wn_btn_close, background(activity.pmSwitch));

        // pick 20:45 for the evening, which is off: the time shows and nothing is sent yet
        backend.serve("true");
        int asked = backend.requests();
        activity.pmTimeLayout.performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The picker dialog's view is a LinearLayout whose first two children are the hour and
        // minute NumberPickers.
        LinearLayout wheels = (LinearLayout) shadowOf(picker).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(20);
        ((NumberPicker) wheels.getChildAt(1)).setValue(45);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2045", activity.pmTimeView.getText().toString());
        // The sleep and a second idle give any background request time to arrive. An unchanged
        // count then proves that picking a time for a switched-off reminder sends nothing.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(asked, backend.requests());

        // switching the evening on sends both reminders; the saved answer turns the switch on
        activity.pmSwitchLayout.performClick();
        awaitRequest("pmEnabled");
        // amEnabled still true shows the morning's served state goes along in the same body as the
        // changed evening.
        JSONObject sent = JSON.parseObject(backend.lastRequest());
        assertEquals(true, sent.getBoolean("amEnabled"));
        assertEquals(true, sent.getBoolean("pmEnabled"));
        // the split on the hidden separator takes single digits: "2045" is hour 2, minute 0
        assertEquals(2, (int) sent.getInteger("pmHour"));
        // The switch flips only after the backend answers true, so the test waits for the
        // background to change.
        TestBackend.await(() -> background(activity.pmSwitch) == R.drawable.wn_btn_open);
    }

    @Test
    public void aRefusedSaveLeavesTheSwitchAndAFailedLoadShowsTheMessage() throws Exception {
        WeatherNoticeActivity activity = open("{\"amEnabled\":false,\"pmEnabled\":true,\"pmHour\":19,\"pmMinute\":5}");
        // minutes under 10 get a hidden (empty) pad
        assertEquals("195", activity.pmTimeView.getText().toString());

        // An answer of false counts as refused: a toast appears and the switch keeps its open
        // background, though the body asked for pmEnabled false.
        backend.serve("false");
        activity.pmSwitchLayout.performClick();
        awaitRequest("pmEnabled");
        assertEquals(false, JSON.parseObject(backend.lastRequest()).getBoolean("pmEnabled"));
        TestBackend.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(R.drawable.wn_btn_open, background(activity.pmSwitch));

        // Serving a status makes the backend fail with that code and body. loadNoticeConfig is
        // called directly to reload, and the error body becomes the toast text.
        backend.serve(500, "server down");
        activity.loadNoticeConfig();
        TestBackend.await(() -> "server down".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedSaveShowsTheMessageAndKeepsTheServedReminder() throws Exception {
        WeatherNoticeActivity activity = open("{\"amEnabled\":true,\"amHour\":7,\"amMinute\":30,\"pmEnabled\":false}");
        backend.serve(500, "server down");
        // The tap asks to turn the morning off while the backend fails, so the error body shows as
        // a toast.
        activity.amSwitchLayout.performClick();
        TestBackend.await(() -> "server down".equals(ShadowToast.getTextOfLatestToast()));
        // the morning stays on as the server has it: the next tap again asks to switch it off
        assertEquals(R.drawable.wn_btn_open, background(activity.amSwitch));
        int asked = backend.requests();
        activity.amSwitchLayout.performClick();
        // Waits for a new request rather than a key, since every save body already holds
        // amEnabled.
        TestBackend.await(() -> backend.requests() > asked);
        assertEquals(false, JSON.parseObject(backend.lastRequest()).getBoolean("amEnabled"));
    }

    @Test
    public void lockSwitchIsKeptAndNotificationSwitchOpensTheSystemSettings() throws Exception {
        WeatherNoticeActivity activity = open("{\"amEnabled\":false,\"pmEnabled\":false}");
        // the app has no lock-screen page: the notice and the notification row show
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_notify_layout).getVisibility());
        assertEquals(View.VISIBLE, ((TextView) activity.findViewById(R.id.tv_lock)).getVisibility());

        // The lock switch is local: the tap stores its state, read back through
        // AppStringProvider.isLockOn, with no backend request.
        activity.lockSwitch.performClick();
        assertTrue(AppStringProvider.isLockOn(activity));
        assertEquals(R.drawable.wn_btn_open, background(activity.lockSwitch));

        // The notification switch does not toggle in place. It starts the app notification
        // settings screen with the package name in EXTRA_APP_PACKAGE.
        activity.notifySwitch.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
