package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.BaiyangClickListener;
import unnamed.CalendarBeanObserver;
import unnamed.CalendarChangedListener;
import unnamed.SetStarClickListener;

/** The often-weather calendar (/calendar/CalendarFragmentOftenWeather), a tab page hosted here in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentOftenWeatherTest {
    private LocalBackend backend;

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pageStopsAtItsHiddenTitleColourAndItsPartsShowTheDayAndServedTerms() throws Exception {
        backend = TestBackend.start();
        backend.serve("[{\"desc\":\"冬至\",\"dayStr\":\"2026-12-21\",\"daysRemaining\":\"5\"},"
                + "{\"desc\":\"小寒\",\"dayStr\":\"2027-01-05\",\"daysRemaining\":\"20\"},"
                + "{\"desc\":\"大寒\",\"dayStr\":\"2027-01-20\",\"daysRemaining\":\"35\"}]");
        CalendarFragmentOftenWeather page = (CalendarFragmentOftenWeather)
                ARouter.getInstance().build("/calendar/CalendarFragmentOftenWeather").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(com.lanbefen.weather.R.style.AppTheme);
        RuntimeException stop = null;
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) page).commitNow();
        } catch (RuntimeException e) {
            stop = e;
        }
        // initView's title colour is a hidden (empty) string: Color.parseColor("") ends the page's set-up there
        assertNotNull(stop);
        assertTrue(java.util.Arrays.toString(stop.getStackTrace()).contains("parseColor"));
        View root = page.rootView;
        assertNotNull(page.calendarView);

        // what initView wires after the colour: the day change reaches the view model, its bean the lunar panel
        page.calendarView.setOnCalendarChangedListener(new CalendarChangedListener(page));
        page.calendarViewModel.getCalendarBeanLiveData().observeForever(new CalendarBeanObserver(page));
        page.setCalendarDate("2025-01-28");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("腊月廿九", text(root, R.id.tv_lunardate));
        assertEquals("丁酉日", text(root, R.id.text_nongli_day));

        // the served solar terms reach the page as their beans; the first name shows, then the hidden (empty)
        // date pattern can't parse its date and the rest stay empty
        page.initData();
        TestBackend.await(() -> text(root, R.id.tv_solarTerms1).length() > 0);
        assertEquals("冬至", text(root, R.id.tv_solarTerms1));
        assertEquals("", text(root, R.id.tv_solarTerms2));

        // the sign dialog opens from "set sign" and a sign closes it
        new SetStarClickListener(page).onClick(page.tvSetStar);
        assertEquals(View.VISIBLE, page.clDialog.getVisibility());
        new BaiyangClickListener(page).onClick(page.llBaiyang);
        assertEquals(3, page.selectedIndex);
        assertEquals(View.GONE, page.clDialog.getVisibility());
    }
}
