package com.beldavik.template.module.main;

import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.espou.bankru.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.LocalBackend;
import backend.TestBackend;

/** The main screen's tabs, served by the local backend (MainModel.loadMainTabs). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private ActivityController<MainActivity> controller;

    /** Two pages of the test's own, reached by their routes as the app's pages are. */
    public static class PageA extends Fragment {
    }

    public static class PageB extends Fragment {
    }

    static class TestPages implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/pages/A", RouteMeta.build(RouteType.FRAGMENT, PageA.class, "/pages/A", "pages", null, -1, Integer.MIN_VALUE));
            atlas.put("/pages/B", RouteMeta.build(RouteType.FRAGMENT, PageB.class, "/pages/B", "pages", null, -1, Integer.MIN_VALUE));
        }
    }

    @Test
    public void theServedTabsShowTheirPagesAndTheTabBarSwitchesThem() throws Exception {
        LocalBackend backend = TestBackend.start();
        try {
            backend.serve("[{\"title\":\"A\",\"path\":\"/pages/A\"},{\"title\":\"B\",\"path\":\"/pages/B\"}]");
            ARouter.getInstance().addRouteGroup(new TestPages());
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            LinearLayout tabBar = main.findViewById(R.id.main_tab_bar);
            TestBackend.await(() -> tabBar.getChildCount() == 2);
            Fragment first = main.currentPage();
            assertTrue(first instanceof PageA);

            tabBar.getChildAt(1).performClick();
            assertTrue(main.currentPage() instanceof PageB);
            assertTrue(first.isHidden());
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
