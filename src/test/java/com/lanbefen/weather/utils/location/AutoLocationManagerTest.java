/*
 * Checks AutoLocationManager on a TourWeatherAct host. With no fix it falls back to an IP lookup
 * against the local test backend, matches the returned city name to a saved city, shows the result
 * and then calls back. Setup starts the backend, builds the activity and saves 北京 with code
 * 101010100 as city 0. Teardown takes the activity through to destroy and stops the backend. The
 * tests cover a known city, an unknown one, a failed request and a missing location permission.
 */
package com.lanbefen.weather.utils.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.obraren.location.bean.LocationModel;
import com.obraren.weather.tour.TourWeatherAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.LocationResultDialog;
import kotlin.Unit;

/** Locating (AutoLocationManager): the location stand-in has no fix, so the IP location fallback runs. */
@RunWith(RobolectricTestRunner.class)
public class AutoLocationManagerTest {
    private LocalBackend backend;
    private ActivityController<TourWeatherAct> controller;
    private TourWeatherAct activity;

    @Before
    public void start() throws Exception {
        backend = TestBackend.start();
        controller = Robolectric.buildActivity(TourWeatherAct.class).setup();
        activity = controller.get();
        // The model handed to the callback must carry the code saved here, which the first test
        // checks.
        TestBackend.saveCity(0, "北京", "101010100");
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void withNoFixTheServedIpLocationGivesTheSavedCity() throws Exception {
        // The served answer names 北京, matching the city saved in setup.
        backend.serve("{\"\":\"北京\"}");
        AtomicReference<LocationModel> found = new AtomicReference<>();
        AutoLocationManager.Companion.obtain().locateWithDialog(activity, 1, model -> {
            found.set(model);
            return Unit.INSTANCE;
        });
        // Captured right after the call, before the result dialog replaces it as the latest
        // dialog.
        Dialog locating = ShadowDialog.getLatestDialog();
        // the place found is shown for two seconds, then handed on
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof LocationResultDialog);
        assertFalse(locating.isShowing());
        // While the result dialog shows, the callback has not run; two seconds of looper time then
        // deliver it.
        assertNull(found.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("101010100", found.get().getCityCode());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnknownPlaceLeavesTheCallbackUncalled() throws Exception {
        backend.serve("{\"\":\"nowhere\"}");
        AtomicReference<LocationModel> found = new AtomicReference<>();
        AutoLocationManager.Companion.obtain().locateWithDialog(activity, 1, model -> {
            found.set(model);
            return Unit.INSTANCE;
        });
        Dialog locating = ShadowDialog.getLatestDialog();
        TestBackend.await(() -> backend.requests() > 0);
        // The sleep and three seconds of looper time cover the response and the two-second result
        // delay, so any callback that were due would have arrived.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(found.get());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LocationResultDialog);
        TestBackend.await(() -> !locating.isShowing());
    }

    @Test
    public void aFailedIpRequestTakesTheLocatingDialogDown() throws Exception {
        backend.serve(500, "down");
        AutoLocationManager.Companion.obtain().locateWithDialog(activity, 1, model -> Unit.INSTANCE);
        Dialog locating = ShadowDialog.getLatestDialog();
        // The locating dialog shows synchronously. It is dismissed only after the failed response
        // comes back, hence the await.
        assertTrue(locating.isShowing());
        TestBackend.await(() -> backend.requests() > 0);
        TestBackend.await(() -> !locating.isShowing());
    }

    @Test
    public void withoutThePermissionItAsksFirst() {
        // Under Robolectric the location permission is not granted by default, so the manager
        // shows its request dialog first; the negative button closes it.
        AutoLocationManager.Companion.obtain().startAutoLocation(activity, false, false, model -> Unit.INSTANCE);
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(asked.isShowing());
    }
}
