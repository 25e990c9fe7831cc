/*
 * Drives the weather tab from end to end. Saved cities are written through the test backend, the
 * tab is resolved by its ARouter route and added to a bare activity, and the local backend serves
 * JSON built by page(int, String, String). Tests read each city page's card list, pull to refresh,
 * fire the per-page minute timer and relocate, polling with TestBackend.await because loads land
 * asynchronously. The tall screen qualifier gives the card list room so the first cards are laid
 * out and can be found by adapter position.
 */
package com.obraren.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.R;
import com.obraren.weather.holder.MainWeatherRealtimeHolder;
import com.obraren.weather.holder._15days.MainWeather15DayHolder;
import com.obraren.weather.holder._24hours.MainWeather24HourHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import backend.LocalBackend;
import backend.TestBackend;
import unnamed.CityCodeCache;
import unnamed.LocationCache;
import unnamed.RefreshTimerConsumer;

/** The weather tab (WeatherFragment, reached by its route) hosted in a plain activity, as MainActivity's tab hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class WeatherFragmentTest {
    private LocalBackend backend;
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // The controller is null when a test fails before showWeatherTab; the activity is torn
        // down before the backend stops.
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Builds one page reply from a base temperature t. The realtime card shows t, the two hourly
     * entries are t and t+1, and the three daily max/min pairs run t+3/t-5, t+2/t-6 and t+1/t-7.
     * For example, page(21, ...) shows 21° with a first day of 24/16.
     */
    private static String page(int temperature, String weather, String keypoint) {
        return "{\"realTimeWeather\":{\"temperature\":\"" + temperature + "\",\"humidity\":\"60%\",\"weatherType\":\"" + weather
                + "\",\"weatherCustomDesc\":\"" + weather + " sky\",\"windDirection\":\"N\",\"windLevel\":\"3\","
                + "\"apparentTemperature\":\"" + (temperature - 1) + "\",\"aqi\":\"42\",\"sunriseTime\":\"06:00\",\"sunsetTime\":\"18:00\"},"
                + "\"forecast24HourWeather\":{\"forecastKeypoint\":\"" + keypoint + "\",\"forecast24HourWeathers\":["
                + "{\"date\":\"10:00\",\"temperature\":\"" + temperature + "\",\"weatherType\":\"" + weather + "\"},"
                + "{\"date\":\"11:00\",\"temperature\":\"" + (temperature + 1) + "\",\"weatherType\":\"" + weather + "\"}]},"
                + "\"forecast15DayWeathers\":{\"forecast15DayWeathers\":["
                + "{\"date\":\"2026-12-16\",\"dayWeatherType\":\"" + weather + "\",\"temperature\":{\"max\":" + (temperature + 3) + ",\"min\":" + (temperature - 5) + "},"
                + "\"dayTemperature\":{\"max\":" + (temperature + 3) + "},\"nightTemperature\":{\"max\":" + (temperature - 5) + "}},"
                + "{\"date\":\"2026-12-17\",\"dayWeatherType\":\"RAIN\",\"temperature\":{\"max\":" + (temperature + 2) + ",\"min\":" + (temperature - 6) + "},"
                + "\"dayTemperature\":{\"max\":" + (temperature + 2) + "},\"nightTemperature\":{\"max\":" + (temperature - 6) + "}},"
                + "{\"date\":\"2026-12-18\",\"dayWeatherType\":\"SNOW\",\"temperature\":{\"max\":" + (temperature + 1) + ",\"min\":" + (temperature - 7) + "},"
                + "\"dayTemperature\":{\"max\":" + (temperature + 1) + "},\"nightTemperature\":{\"max\":" + (temperature - 7) + "}}]}}";
    }

    private static void saveCities(String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            // City i gets code "10100" followed by i, so two cities of one name still get distinct
            // codes, 101000 and 101001.
            TestBackend.saveCity(i, names[i], "10100" + i);
        }
    }

    private WeatherFragment showWeatherTab() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Resolving the tab through its route, as the app does, means the route registration is
        // exercised as well.
        WeatherFragment tab = (WeatherFragment) ARouter.getInstance().build("/weather/WeatherFragment").navigation();
        // commitNow attaches the tab immediately, so its pager and fields exist when the helper
        // returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static CityWeatherFragment page(WeatherFragment tab, int index) {
        // fragmentList holds the pages in saved-city order, so index 0 is the first saved city.
        return (CityWeatherFragment) tab.fragmentList.get(index);
    }

    private static RecyclerView.ViewHolder card(CityWeatherFragment page, int position) {
        // Yields null for a position that is not laid out, which callers treat as not loaded yet.
        return page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String temperatureOf(CityWeatherFragment page) {
        RecyclerView.ViewHolder realtime = card(page, 0);
        // Returns null until the realtime card exists, so await conditions can poll it before any
        // reply is bound.
        return realtime == null ? null : ((TextView) realtime.itemView.findViewById(R.id.tv_temperature)).getText().toString();
    }

    /**
     * Synthesizes a downward drag at one x from y 10 to 400 within 150 ms. The later isRefreshing
     * asserts show this is enough to start a refresh.
     */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void noSavedCityToastsAndGoesToTheHiddenCityChoiceRoute() {
        WeatherFragment tab = showWeatherTab();
        // the city-choice route is a hidden string (empty): ARouter refuses it
        assertThrows(HandlerException.class, () -> TestBackend.await(() -> tab.cityListEmpty));
        // The flag stays set after the routing failure, and no city page was built.
        assertTrue(tab.cityListEmpty);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertTrue(tab.fragmentList.isEmpty());
    }

    @Test
    public void twoSavedCitiesOfOneNameGetAPageEach() throws Exception {
        // Two cities with the same name must not be merged: each saved entry gets its own page.
        saveCities("Taiping", "Taiping");
        backend.serve(page(21, "CLEAR_DAY", ""));
        WeatherFragment tab = showWeatherTab();
        // Polling for pagerAdapter waits until the asynchronously loaded city list has built the
        // pager.
        TestBackend.await(() -> tab.pagerAdapter != null);
        assertEquals(2, tab.viewPager.getAdapter().getCount());
    }

    @Test
    public void savedCitiesGetOnePageEachAndEachPageShowsItsServedWeather() throws Exception {
        saveCities("Hangzhou", "Ningbo");
        backend.serve(page(21, "CLEAR_DAY", "rain at noon"));
        WeatherFragment tab = showWeatherTab();
        // Waits until page 0's realtime card shows non-empty text, meaning the served reply has
        // been bound.
        TestBackend.await(() -> tab.pagerAdapter != null && temperatureOf(page(tab, 0)) != null
                && !temperatureOf(page(tab, 0)).isEmpty());
        assertEquals(2, tab.viewPager.getAdapter().getCount());
        CityWeatherFragment first = page(tab, 0);
        // no A/B variant runs, so the card list holds no ad slot
        assertEquals(java.util.Arrays.asList(0, 1, 3, 8, 4, 13, 32, 38), first.cityAdapter.itemTypes);
        // The 21 from page(21, ...) is shown with a degree sign.
        assertEquals("21°", temperatureOf(first));
        assertTrue(card(first, 1) instanceof MainWeather24HourHolder);
        assertTrue(card(first, 2) instanceof MainWeather15DayHolder);
        RecyclerView hours = card(first, 1).itemView.findViewById(R.id.rv_24hour);
        // The two hourly entries in the reply give two items.
        assertEquals(2, hours.getAdapter().getItemCount());
        TextView notice = (TextView) ((android.view.ViewGroup) card(first, 1).itemView.findViewById(R.id.fl_weather_notify)).getChildAt(0);
        assertEquals("rain at noon", notice.getText().toString());
        RecyclerView days = card(first, 2).itemView.findViewById(R.id.content_recycler_view);
        // The three daily entries give three rows.
        assertEquals(3, days.getAdapter().getItemCount());
        // the page's background follows its weather
        assertEquals(R.drawable.bg_weather_sunny, shadowOf(first.bgImageView.getBackground()).getCreatedFromResId());
        // the title shows the selected page's weather
        assertEquals("21 CLEAR_DAY sky", ((TextView) tab.getView().findViewById(R.id.tv_title_weather)).getText().toString());

        backend.serve(page(9, "RAIN", ""));
        // the adapter's reload notice and page 0's reload observer share one hidden (empty) key, so another page's
        // weather makes page 0 load again unless its last load is under a second old: here it is
        first.lastClickTime = System.currentTimeMillis();
        // Selecting page 1 makes it load, and the reply now served carries 9° and rain.
        tab.viewPager.setCurrentItem(1);
        CityWeatherFragment second = page(tab, 1);
        TestBackend.await(() -> "9°".equals(temperatureOf(second)));
        // Page 0 keeps 21° because its fresh lastClickTime blocks the shared reload.
        assertEquals("21°", temperatureOf(first));
        assertEquals(R.drawable.bg_weather_rain, shadowOf(second.bgImageView.getBackground()).getCreatedFromResId());
        // no weather change coming: the notice is hidden
        assertEquals(View.GONE, card(second, 1).itemView.findViewById(R.id.fl_weather_notify).getVisibility());
    }

    @Test
    public void pullToRefreshFetchesAgainAndAFailedFetchKeepsTheCards() throws Exception {
        saveCities("Hangzhou");
        backend.serve(page(21, "CLEAR_DAY", ""));
        WeatherFragment tab = showWeatherTab();
        TestBackend.await(() -> tab.pagerAdapter != null && "21°".equals(temperatureOf(page(tab, 0))));
        CityWeatherFragment city = page(tab, 0);

        Thread.sleep(1100); // a second request within one second is ignored
        backend.serve(page(25, "CLOUDY", ""));
        pull(city.refreshLayout);
        // The indicator is already on right after the pull, before the new reply is bound.
        assertTrue(city.refreshLayout.isRefreshing());
        TestBackend.await(() -> "25°".equals(temperatureOf(city)));
        // A successful bind ends the refresh indicator.
        assertFalse(city.refreshLayout.isRefreshing());

        Thread.sleep(1100);
        // A 500 status with an empty object makes the fetch fail; the refresh must still end and
        // the cards keep the last good 25°.
        backend.serve(500, "{}");
        pull(city.refreshLayout);
        TestBackend.await(() -> !city.refreshLayout.isRefreshing());
        assertEquals("25°", temperatureOf(city));
    }

    @Test
    public void theMinuteTimerReloadsOnlyWeatherOlderThanFiveMinutes() throws Exception {
        saveCities("Hangzhou", "Ningbo");
        backend.serve(page(21, "CLEAR_DAY", ""));
        WeatherFragment tab = showWeatherTab();
        TestBackend.await(() -> tab.pagerAdapter != null && "21°".equals(temperatureOf(page(tab, 0))));
        CityWeatherFragment city = page(tab, 0);
        // each page runs its own timer
        assertNotNull(page(tab, 1).refreshDisposable);
        assertNotSame(city.refreshDisposable, page(tab, 1).refreshDisposable);
        assertFalse(city.refreshDisposable.isDisposed());

        // Newer weather is served, but page 0 refreshed moments ago, so this tick must not reload
        // it.
        backend.serve(page(30, "CLEAR_DAY", ""));
        Thread.sleep(1100);
        // Fires the timer's consumer directly rather than waiting a real minute.
        new RefreshTimerConsumer(city).accept(1L);
        Thread.sleep(300);
        // The sleep and an always-true await give a wrongly started reload time to land before
        // checking that nothing changed.
        TestBackend.await(() -> true);
        assertEquals("21°", temperatureOf(city));

        // Backdating the last refresh by six minutes puts it past the five-minute limit, so the
        // next tick reloads and shows 30°.
        city.lastRefreshTime = System.currentTimeMillis() - 6 * 60 * 1000;
        new RefreshTimerConsumer(city).accept(2L);
        TestBackend.await(() -> "30°".equals(temperatureOf(city)));
    }

    @Test
    public void pullToRefreshOfflineShowsTheRetryNoticeAndFetchesNothing() throws Exception {
        saveCities("Hangzhou");
        backend.serve(page(21, "CLEAR_DAY", ""));
        WeatherFragment tab = showWeatherTab();
        TestBackend.await(() -> tab.pagerAdapter != null && "21°".equals(temperatureOf(page(tab, 0))));
        CityWeatherFragment city = page(tab, 0);

        android.net.ConnectivityManager network = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the pull must show the retry
        // alert instead of fetching.
        shadowOf(network).setActiveNetworkInfo(null);
        // This reply is served only to show it is never fetched: the page keeps 21°.
        backend.serve(page(25, "CLOUDY", ""));
        Thread.sleep(1100);
        pull(city.refreshLayout);
        Thread.sleep(300);
        TestBackend.await(() -> true);
        assertNotNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        // The offline path still turns the refresh indicator off.
        assertFalse(city.refreshLayout.isRefreshing());
        assertEquals("21°", temperatureOf(city));
    }

    @Test
    public void relocatingToADistrictWithoutPlaceOrStreetKeepsTheLocatedName() throws Exception {
        saveCities("Hangzhou");
        backend.serve(page(21, "CLEAR_DAY", ""));
        WeatherFragment tab = showWeatherTab();
        TestBackend.await(() -> tab.pagerAdapter != null && "21°".equals(temperatureOf(page(tab, 0))));
        CityWeatherFragment city = page(tab, 0);
        LocationModel located = new LocationModel();
        // The location carries only an ad code and a district, with no place or street.
        located.setAdCode("330106");
        located.setDistrict("Xihu");
        LocationCache.setLocation(located);
        try {
            // Relocating twice checks that the name stays the same across repeated requests.
            city.requestLocation();
            city.requestLocation();
        } finally {
            // Clearing the cached location in finally keeps it from leaking into later tests.
            LocationCache.setLocation(null);
        }
        // The expected name is the district plus one trailing space, and the shared city-code
        // cache holds the same string.
        assertEquals("Xihu ", city.cityName);
        assertEquals("Xihu ", CityCodeCache.instance.getCityName());
        // The weather of the relocated page stays bound after the name change.
        TestBackend.await(() -> "21°".equals(temperatureOf(city)));
    }

    @Test
    public void anEmptyReplyEndsTheRefreshAndKeepsTheCards() throws Exception {
        saveCities("Hangzhou");
        backend.serve(page(21, "CLEAR_DAY", ""));
        WeatherFragment tab = showWeatherTab();
        TestBackend.await(() -> tab.pagerAdapter != null && "21°".equals(temperatureOf(page(tab, 0))));
        CityWeatherFragment city = page(tab, 0);
        // a failed load (in any earlier test) turns the sticky post of later loads off
        AppCityWeatherViewModelV2.fallbackUsed = false;
        Thread.sleep(1100);
        // An empty body rather than an error status: the refresh must still end and the cards keep
        // 21°.
        backend.serve("");
        pull(city.refreshLayout);
        TestBackend.await(() -> !city.refreshLayout.isRefreshing());
        assertEquals("21°", temperatureOf(city));
    }
}
