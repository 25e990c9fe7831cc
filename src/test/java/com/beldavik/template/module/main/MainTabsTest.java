/*
 * Each test starts a LocalBackend, serves a tab list, builds MainActivity and waits until the tab
 * bar has one child per served entry. It then checks currentPage(), tab clicks and the back key.
 * The backend is stopped in a finally block, so a failed check still shuts it down, and tearDown
 * destroys whichever activity the test built. Entries with a path open routed fragments, and
 * entries with a url open FuLiFragment, or SceneSdkWebFragment when scene is true.
 */
package com.beldavik.template.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.LinearLayout;

import com.beldavik.template.module.fuli.FuLiFragment;
import com.beldavik.template.module.fuli.SceneSdkWebFragment;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;
import com.espou.bankru.R;
import com.lanbefen.calendar.CalendarFragment;
import com.obraren.weather.fragment.CityWeatherFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import backend.LocalBackend;
import backend.TestBackend;

/** The main screen's tabs, served by the local backend (MainModel.loadMainTabs): routed pages and web pages. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Kept as a field so tearDown can destroy the activity of whichever test built it; it stays
     * null if building never happened.
     */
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
            // The tabs are loaded asynchronously from the backend, so await polls until both
            // exist.
            TestBackend.await(() -> tabBar.getChildCount() == 2);
            // The first served entry is the page shown before any tap.
            assertTrue(main.currentPage() instanceof CityWeatherFragment);

            // A click on the second tab swaps the current page to that tab's fragment, makes it
            // visible and marks that tab as selected.
            tabBar.getChildAt(1).performClick();
            assertTrue(main.currentPage() instanceof CalendarFragment);
            assertTrue(main.currentPage().isVisible());
            assertTrue(tabBar.getChildAt(1).isSelected());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aServedWebTabShowsItsPageAndBackOnItGoesToTheWebViewFirst() throws Exception {
        LocalBackend backend = TestBackend.start();
        try {
            // The backend answers every path with the same body, so this address needs nothing of
            // its own.
            String welfare = backend.url() + "welfare.html";
            backend.serve("[{\"title\":\"福利\",\"url\":\"" + welfare + "\"},"
                    + "{\"title\":\"日历\",\"path\":\"/calendar/CalendarFragment\"},"
                    + "{\"title\":\"活动\",\"url\":\"" + backend.url() + "scene.html\",\"scene\":true}]");
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            LinearLayout tabBar = main.findViewById(R.id.main_tab_bar);
            TestBackend.await(() -> tabBar.getChildCount() == 3);

            // idle lets the first tab, a web tab, attach and load its page before the test looks
            // for its web view.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.currentPage() instanceof FuLiFragment);
            XYSdkWebView web = main.findViewById(R.id.sign_fuli_webview);
            ShadowWebView page = shadowOf(web.getWebView());
            assertEquals(welfare, page.getLastLoadedUrl());

            // back goes to the web page's history first, and only then to the exit ad
            page.setCanGoBack(true);
            // While the page has history, back only calls goBack and starts no activity. Once the
            // history is cleared, the next back starts an activity.
            main.onBackPressed();
            assertEquals(1, page.getGoBackInvocations());
            assertNull(shadowOf(main).getNextStartedActivity());
            page.setCanGoBack(false);
            main.onBackPressed();
            assertNotNull(shadowOf(main).getNextStartedActivity());

            // The third entry has scene set to true, so its tab opens SceneSdkWebFragment rather
            // than FuLiFragment.
            tabBar.getChildAt(2).performClick();
            assertTrue(main.currentPage() instanceof SceneSdkWebFragment);
        } finally {
            backend.stop();
        }
    }

    /** A main screen left open would go on taking the home guide's events. */
    @After
    public void tearDown() {
        // controller is null when a test failed before the activity was built.
        if (controller != null) controller.destroy();
    }
}
