package com.beldavik.template.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.beldavik.template.module.launch.LaunchAdActivity;
import com.beldavik.template.module.lucency_activity.ExitAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.AdState;
import unnamed.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AdState.exitAdShown = false;
        AppInitializer.initialized = false;
    }

    @Test
    public void theGuideEventStartsTheApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppInitializer.initialized);
    }

    @Test
    public void backOpensTheExitAdAndTheAppEndsWhenItIsOver() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().onBackPressed();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ExitAdActivity.class.getName(), next.getComponent().getClassName());

        main.pause();
        ActivityController<ExitAdActivity> exit = Robolectric.buildActivity(ExitAdActivity.class, next).setup();
        main.stop();
        // the exit ad is asked for after 1 s; the ad SDK has none
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.get().isFinishing());

        main.restart().start().resume();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void backFromTheBackgroundShowsTheHotStartSplashUntilItHasNoAd() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        main.restart().start().resume();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LaunchAdActivity.class.getName(), next.getComponent().getClassName());

        main.pause();
        ActivityController<LaunchAdActivity> splash = Robolectric.buildActivity(LaunchAdActivity.class, next).setup();
        main.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
        assertFalse(main.get().isFinishing());
    }
}
