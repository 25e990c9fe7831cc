/*
 * Opens the 15-day rain screen against a local backend serving a forecast built in setUp. The
 * first test checks that the request asked for 15 days, then checks the summary texts, each day's
 * rain share in the trend view and the selected-day line. The second test taps and drags on the
 * trend view to move the selection. open() waits for the rain description, so tests read views
 * only after the reply is bound.
 */
package com.obraren.weather.fragment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obraren.weather.R;
import com.obraren.weather.fragment.WeatherRains15DayFragmentStyle1;
import com.obraren.weather.view.DaysRainTrendView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;
import backend.TestBackend;

/** The 15-day rain screen (registered in the manifest; no route or intent of the app opens it) on a served forecast. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRains15DayActivityTest {
    private LocalBackend backend;
    private ActivityController<WeatherRains15DayActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // 15 days: rain on day 2 by day, day 5 by night (shower), day 9 all day (storm, rain)
        StringBuilder days = new StringBuilder();
        // Dates run from 2026-12-17 to 2026-12-31 (17 + i for i from 0 to 14), so day 2 is the
        // 19th, day 5 the 22nd and day 9 the 26th, matching the served description.
        for (int i = 0; i < 15; i++) {
            String day = i == 2 ? "RAIN" : i == 9 ? "STORM" : "CLEAR_DAY";
            String night = i == 5 ? "SHOWER" : i == 9 ? "RAIN" : "CLOUDY";
            // Each custom description is the lowercase weather type, which is what the
            // selected-day line prints.
            days.append(i == 0 ? "" : ",").append("{\"date\":\"2026-12-").append(17 + i).append("\",\"dayWeatherType\":\"")
                    .append(day).append("\",\"nightWeatherType\":\"").append(night).append("\",\"dayWeatherCustomDesc\":\"")
                    .append(day.toLowerCase()).append("\",\"nightWeatherCustomDesc\":\"").append(night.toLowerCase()).append("\"}");
        }
        // The description text is served as is; the screen is expected to show it unchanged.
        backend.serve("{\"pageIndexSubResponse\":{\"rainIndexDesc\":\"Rain on the 19th, 22nd and 26th\"},"
                + "\"weatherSubResponseList\":[" + days + "]}");
    }

    @After
    public void tearDown() {
        // The null check covers a test that fails before open() builds the activity.
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    private WeatherRains15DayActivity open() throws InterruptedException {
        controller = Robolectric.buildActivity(WeatherRains15DayActivity.class).setup();
        WeatherRains15DayActivity activity = controller.get();
        // A non-empty rain description is the sign that the served reply has been bound.
        TestBackend.await(() -> text(activity, R.id.tv_rain_desc).length() > 0);
        return activity;
    }

    private static String text(WeatherRains15DayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WeatherRains15DayFragmentStyle1 page(WeatherRains15DayActivity activity) {
        // The screen's page fragment is found by its class name used as the tag.
        return (WeatherRains15DayFragmentStyle1) activity.getSupportFragmentManager()
                .findFragmentByTag(WeatherRains15DayFragmentStyle1.class.getName());
    }

    @Test
    public void showsTheServedFifteenDayRainAndBackEndsTheScreen() throws Exception {
        WeatherRains15DayActivity activity = open();
        // The last request body is JSON, and its days field must be 15.
        assertEquals(15, JSON.parseObject(backend.lastRequest()).getIntValue("days"));
        assertEquals("Rain on the 19th, 22nd and 26th", text(activity, R.id.tv_rain_desc));
        // The count covers days 2, 5 and 9, each with rain in at least one half.
        assertEquals("15 天中 3 天有雨", text(activity, R.id.tv_rain_days));
        DaysRainTrendView trend = page(activity).trendView;
        assertEquals(15, trend.getDays().size());
        // Rain in one half gives a share of 0.5. Day 9 counts storm by day plus rain by night as
        // 1, and a dry day gives 0.
        assertEquals(0.5f, DaysRainTrendView.rainShare(trend.getDays().get(2)), 0f);
        assertEquals(0.5f, DaysRainTrendView.rainShare(trend.getDays().get(5)), 0f);
        assertEquals(1f, DaysRainTrendView.rainShare(trend.getDays().get(9)), 0f);
        assertEquals(0f, DaysRainTrendView.rainShare(trend.getDays().get(0)), 0f);
        // With no touch yet, the line shows day 0, the 17th.
        assertEquals("2026-12-17：白天clear_day，夜间cloudy", text(activity, R.id.tv_rain_day));

        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTouchOnTheTrendPicksTheDayUnderTheFingerAndTheEndDayPastEitherEnd() throws Exception {
        WeatherRains15DayActivity activity = open();
        DaysRainTrendView trend = page(activity).trendView;
        // Each of the 15 days gets an equal column of the view's width; a zero width would mean
        // the view was never laid out.
        float column = trend.getWidth() / 15f;
        assertTrue(column > 0);
        // -1 means no tap has been recorded yet.
        assertEquals(-1, DaysRainTrendView.getTapIndex(trend));

        // a tap in the tenth column
        long t = SystemClock.uptimeMillis();
        float y = trend.getHeight() / 2f;
        // An x of 9.5 columns falls in the middle of column index 9, the 26th.
        trend.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, column * 9.5f, y, 0));
        trend.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, column * 9.5f, y, 0));
        assertEquals(9, DaysRainTrendView.getTapIndex(trend));
        assertEquals("2026-12-26：白天storm，夜间rain", text(activity, R.id.tv_rain_day));

        // a drag to the right past the end picks the last day, one to the left past the start the first
        t = SystemClock.uptimeMillis();
        // The drag starts inside day 12, then moves past the right edge and afterwards past the
        // left edge.
        trend.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, column * 12.5f, y, 0));
        trend.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, trend.getWidth() + 40f, y, 0));
        // An x beyond the width clamps to the last index, 14.
        assertEquals(14, trend.getSelectedIndex());
        trend.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, -40f, y, 0));
        trend.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, -40f, y, 0));
        // Draining the main looper lets any queued update run before the day line is read.
        shadowOf(Looper.getMainLooper()).idle();
        // An x below zero clamps to index 0, so the line returns to the 17th.
        assertEquals(0, trend.getSelectedIndex());
        assertEquals("2026-12-17：白天clear_day，夜间cloudy", text(activity, R.id.tv_rain_day));
    }
}
