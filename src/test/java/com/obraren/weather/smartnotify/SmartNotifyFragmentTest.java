/*
 * Drives the smart-notify page, fetched by router path, inside a plain activity against a local
 * backend that serves a two-day forecast. Each test writes cities to the app database first, then
 * shows the page. It waits until the pager both reports the expected item count and has laid out
 * at least one page before reading any view. Helpers reach page views through the pager's inner
 * RecyclerView, and reload the page by detaching and re-attaching the fragment so that cities
 * stored later appear. The tests cover rule-based notices, dot fading while dragging, adding
 * cities through the choice dialog, the eight-city limit, and the empty and failed states.
 */
package com.obraren.weather.smartnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.R;
import com.obraren.weather.dialog.DialogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.AppDatabase;
import unnamed.SmartEntity;

/** Smart notify (/smartnotify/SmartNotifyFragment) hosted in a plain activity, as a tab hosts a routed page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class SmartNotifyFragmentTest {
    // yesterday's high 10; today rain, high 16 (+6), AQI 80 (not polluted)
    private static final String FORECAST = "[{\"date\":\"2026-12-15\",\"daytimeWeather\":\"CLEAR_DAY\",\"skyconDesc\":\"sunny\","
            + "\"aqi\":{\"avg\":40,\"avgDesc\":\"good\"},\"temperature\":{\"min\":2,\"max\":10}},"
            + "{\"date\":\"2026-12-16\",\"daytimeWeather\":\"RAIN\",\"skyconDesc\":\"light rain\","
            + "\"aqi\":{\"avg\":80,\"avgDesc\":\"fair\"},\"temperature\":{\"min\":8,\"max\":16}}]";

    /**
     * Started fresh for each test and stopped in tearDown; every serve call sets the reply for the
     * requests that follow it.
     */
    private LocalBackend backend;
    /**
     * Stays null until show() runs, which is why tearDown checks it before walking the activity
     * through pause, stop and destroy.
     */
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Queued before any page exists, so the first forecast request made by a page gets this
        // reply; the last test swaps in a failure before it reloads.
        backend.serve(FORECAST);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Each name becomes one city with the given type and a code of "code-" plus the name; store(4,
     * "A", "B") adds two type-4 rows. The inserts run on a one-off executor, and get() blocks
     * until they finish, so the rows exist before the page reads them and any insert exception is
     * rethrown here wrapped in ExecutionException.
     */
    private static void store(int type, String... names) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            for (String name : names) {
                SmartEntity city = new SmartEntity();
                city.setCityName(name);
                city.setCityCode("code-" + name);
                city.setType(type);
                AppDatabase.get(RuntimeEnvironment.getApplication()).smartDao().insert(city);
            }
        }).get();
    }

    private SmartNotifyFragment show() {
        // setup() brings the activity to resumed, so the fragment added next has a live host.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Building through the router path creates the page the way a tab would; the cast fails if
        // the path resolves to another type.
        SmartNotifyFragment page = (SmartNotifyFragment) ARouter.getInstance().build("/smartnotify/SmartNotifyFragment").navigation();
        // commitNow runs the transaction synchronously, so requireView() works as soon as this
        // returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static ViewPager2 pager(SmartNotifyFragment page) {
        return page.requireView().findViewById(R.id.smart_notify_viewpager);
    }

    private static View cityPage(SmartNotifyFragment page, int position) {
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. A page view is
        // that list's view holder, and the method returns null when the page at this position is
        // not laid out.
        RecyclerView list = (RecyclerView) pager(page).getChildAt(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean shown(View page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void awaitPages(SmartNotifyFragment page, int count) throws Exception {
        // The item count alone can be right before any page view exists, and cityPage would then
        // return null, so the wait also needs the inner list to hold at least one child.
        TestBackend.await(() -> pager(page).getAdapter().getItemCount() == count && ((RecyclerView) pager(page).getChildAt(0)).getChildCount() > 0);
    }

    @Test
    public void storedCitiesShowTheirServedWeatherWithTheirRulesAndThePagerScrollsTheDots() throws Exception {
        // Type 4 is the every-rule case and type 1 the air-only case, as the assertions below
        // check.
        store(4, "Hangzhou");
        store(1, "Ningbo");
        SmartNotifyFragment page = show();
        awaitPages(page, 2);

        View all = cityPage(page, 0);
        assertEquals("Hangzhou", text(all, R.id.tv_city_name));
        assertEquals("light rain", text(all, R.id.tv_weather_description));
        assertEquals("fair", text(all, R.id.tv_air_quality));
        // every rule: rain and a 6-degree rise are notified, the fair air is not, so no nice day
        assertTrue(shown(all, R.id.tv_quality_notify_rain));
        assertEquals("+6°", text(all, R.id.tv_quality_notify_temperature));
        assertTrue(shown(all, R.id.tv_quality_notify_temperature));
        assertTrue(!shown(all, R.id.tv_quality_notify_air) && !shown(all, R.id.smsn_tv_nice_day));

        // Jumps without a smooth scroll; idling the main looper then lays out page 1 before it is
        // read.
        pager(page).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View airOnly = cityPage(page, 1);
        assertEquals("Ningbo", text(airOnly, R.id.tv_city_name));
        // only the air is watched and it is fair: a nice day
        assertTrue(shown(airOnly, R.id.smsn_tv_nice_day) && !shown(airOnly, R.id.tv_quality_notify_rain));

        // one dot a city; dragging between pages fades them (the list was never filled: the first drag threw)
        LinearLayout dots = page.requireView().findViewById(R.id.smart_notify_nav_dots);
        // One dot per stored city: two here.
        assertEquals(2, dots.getChildCount());
        pager(page).beginFakeDrag();
        pager(page).fakeDragBy(120f);
        pager(page).endFakeDrag();
        // The product of the two alphas is 1 only while both dots are fully shown, so any fade
        // during the 120 px drag toward page 0 moves it away from 1.
        assertNotEquals(1f, dots.getChildAt(0).getAlpha() * dots.getChildAt(1).getAlpha(), 0.0001f);
    }

    @Test
    public void aQuarterSwipeFromTheFirstPageLeavesItsDotThreeQuartersShown() throws Exception {
        store(4, "Hangzhou", "Ningbo");
        SmartNotifyFragment page = show();
        awaitPages(page, 2);
        LinearLayout dots = page.requireView().findViewById(R.id.smart_notify_nav_dots);
        pager(page).beginFakeDrag();
        // A negative offset drags toward the next page. A quarter of the page width puts the pager
        // 0.25 of the way across, so the first dot should keep 1 − 0.25 = 0.75 and the second gain
        // 0.25. The drag is never ended, so the alphas are read mid-drag.
        pager(page).fakeDragBy(-pager(page).getChildAt(0).getWidth() / 4f);
        assertEquals(0.75f, dots.getChildAt(0).getAlpha(), 0.01f);
        assertEquals(0.25f, dots.getChildAt(1).getAlpha(), 0.01f);
    }

    @Test
    public void aSavedCityIsAddedOnceAndANinthIsRefusedWithTheTip() throws Exception {
        // Puts one saved city in place before the page opens; the choice dialog lists it at
        // position 0, which is what the clicks below pick.
        TestBackend.saveCity(0, "Wenzhou", "101210701");
        store(4, "Hangzhou");
        SmartNotifyFragment page = show();
        awaitPages(page, 1);

        // The regular add button is in use here because one city is already stored.
        page.requireView().findViewById(R.id.sn_city_tv_add_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // find only searches the page's child fragment manager, so the dialog must be shown as a
        // child of the page; it throws AssertionError when no such dialog is present.
        DialogHelper.SmartNotifySelectCityDialog choice = find(page, DialogHelper.SmartNotifySelectCityDialog.class);
        // The dialog's root view is itself the ListView of choices.
        ListView cities = (ListView) choice.requireView();
        // The adapter arrives later than the dialog, so clicking before this wait would hit an
        // empty list.
        TestBackend.await(() -> cities.getAdapter() != null);
        shadowOf(cities).performItemClick(0);
        awaitPages(page, 2);
        // The pager still shows page 0, so page 1 may not be laid out; when cityPage gives null
        // the pager scrolls there first.
        assertEquals("Wenzhou", text(cityPage(page, 1) == null ? scrollTo(page, 1) : cityPage(page, 1), R.id.tv_city_name));

        // Wenzhou again is not stored twice; six more make eight, and the ninth is refused with the tip
        page.requireView().findViewById(R.id.sn_city_tv_add_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView again = (ListView) find(page, DialogHelper.SmartNotifySelectCityDialog.class).requireView();
        TestBackend.await(() -> again.getAdapter() != null);
        shadowOf(again).performItemClick(0);
        // Picking the same city again changes no page count that could be waited on, so a fixed
        // pause lets the background work finish before the looper is drained.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Hangzhou, Wenzhou and these six make eight. awaitPages(8) would time out at nine if the
        // repeated Wenzhou had been stored.
        store(4, "A", "B", "C", "D", "E", "F");
        reload(page);
        awaitPages(page, 8);
        page.requireView().findViewById(R.id.sn_city_tv_add_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With eight cities the add shows the tip dialog; find fails the test if it does not
        // appear.
        find(page, DialogHelper.SmartNotifyTipDialog.class);
    }

    @Test
    public void noStoredCityShowsTheEmptyAddAndAFailedForecastLeavesThePageBlank() throws Exception {
        SmartNotifyFragment page = show();
        // With nothing stored, only the empty-state add button is visible and the regular one is
        // GONE.
        TestBackend.await(() -> page.requireView().findViewById(R.id.sn_empty_tv_add_city).getVisibility() == View.VISIBLE
                && page.requireView().findViewById(R.id.sn_city_tv_add_city).getVisibility() == View.GONE);

        // Queued before storing and reloading, so the reloaded page's forecast request gets the
        // 500 reply.
        backend.serve(500, "down");
        store(4, "Hangzhou");
        reload(page);
        awaitPages(page, 1);
        // After a failed forecast the description text stays empty and no rain notice is shown.
        assertEquals("", text(cityPage(page, 0), R.id.tv_weather_description));
        assertTrue(!shown(cityPage(page, 0), R.id.tv_quality_notify_rain));
    }

    /**
     * Detaching destroys the page's view and attaching rebuilds it, so the page loads its cities
     * again. Each step uses commitNow, so the attach runs only after the detach has finished.
     */
    private void reload(SmartNotifyFragment page) {
        controller.get().getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(page).commitNow();
    }

    private static View scrollTo(SmartNotifyFragment page, int position) {
        pager(page).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return cityPage(page, position);
    }

    /**
     * Returns the first child fragment of the given type, or throws AssertionError naming the
     * type.
     */
    private static <T extends Fragment> T find(SmartNotifyFragment page, Class<T> type) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
