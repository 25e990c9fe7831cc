/*
 * Tests MainActivity's life-cycle paths: setup starts the app through AppInitializer, back opens
 * ExitAdActivity, and a return from the background opens LaunchAdActivity. Each ad screen finishes
 * once the ad SDK has no ad. The static flags AdState.exitAdShown and AppInitializer.initialized
 * are set to false before each test, so each test starts from the same state. Every activity is
 * built through start, and tearDown destroys it.
 */
package com.beldavik.template.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import com.beldavik.template.module.launch.LaunchAdActivity;
import com.beldavik.template.module.lucency_activity.ExitAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdState;
import unnamed.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every controller built through start, kept here so tearDown can destroy it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        AdState.exitAdShown = false;
        AppInitializer.initialized = false;
    }

    /** Destroys the test's screens: a main screen left open would go on taking the home guide's events. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) controller.destroy();
    }

    /**
     * A null intent builds the activity with its default intent; setup takes it through create,
     * start and resume.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        return controller;
    }

    @Test
    public void theGuideEventStartsTheApp() {
        start(MainActivity.class, null);
        // setup alone is enough to set the flag, so the guide event is handled while the activity
        // is created or resumed.
        assertTrue(AppInitializer.initialized);
    }

    @Test
    public void backOpensTheExitAdAndTheAppEndsWhenItIsOver() {
        ActivityController<MainActivity> main = start(MainActivity.class, null);
        main.get().onBackPressed();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ExitAdActivity.class.getName(), next.getComponent().getClassName());

        // Pausing main, creating the next screen and then stopping main follows the order in which
        // the system switches between two activities.
        main.pause();
        ActivityController<ExitAdActivity> exit = start(ExitAdActivity.class, next);
        main.stop();
        // the exit ad is asked for after 1 s; the ad SDK has none
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second idle runs whatever the ad request posted when it ended without an ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.get().isFinishing());

        // Bringing main back after the exit ad has finished makes main finish as well.
        main.restart().start().resume();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void backFromTheBackgroundShowsTheHotStartSplashUntilItHasNoAd() {
        ActivityController<MainActivity> main = start(MainActivity.class, null);
        // A full pause and stop followed by restart, start and resume is what counts as a return
        // from the background.
        main.pause().stop();
        main.restart().start().resume();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LaunchAdActivity.class.getName(), next.getComponent().getClassName());

        main.pause();
        ActivityController<LaunchAdActivity> splash = start(LaunchAdActivity.class, next);
        main.stop();
        // The splash finishes once it finds no ad, and main stays open under it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
        assertFalse(main.get().isFinishing());
    }
}
