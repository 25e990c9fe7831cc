package com.beldavik.template.module.main;

import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.espou.bankru.R;
import com.lanbefen.calendar.CalendarFragment;
import com.obraren.weather.fragment.CityWeatherFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;
import backend.TestBackend;

/** The main screen's tabs, served by the local backend (MainModel.loadMainTabs). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private ActivityController<MainActivity> controller;

    @Test
    public void theServedTabsShowTheirPagesAndTheTabBarSwitchesThem() throws Exception {
        LocalBackend backend = TestBackend.start();
        try {
            // each tab shows the page its path routes to
            backend.serve("[{\"title\":\"天气\",\"path\":\"/weather/CityWeatherFragment\"},"
                    + "{\"title\":\"日历\",\"path\":\"/calendar/CalendarFragment\"}]");
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            LinearLayout tabBar = main.findViewById(R.id.main_tab_bar);
            TestBackend.await(() -> tabBar.getChildCount() == 2);
            assertTrue(main.currentPage() instanceof CityWeatherFragment);

            tabBar.getChildAt(1).performClick();
            assertTrue(main.currentPage() instanceof CalendarFragment);
            assertTrue(main.currentPage().isVisible());
            assertTrue(tabBar.getChildAt(1).isSelected());
        } finally {
            backend.stop();
        }
    }

    /** A main screen left open would go on taking the home guide's events. */
    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }
}
