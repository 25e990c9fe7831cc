/*
 * Drives AirQualityFragment inside AirQualityActivity, with the weather home set up first because
 * it decides which city is current. Each test serves page JSON from the local backend, opens the
 * screen and waits for the list's header holder, AirQualityHeader2, to be bound. It then reads the
 * AQI dial, the address, the advice text, the six pollutant values, the level icon and the title
 * bar's background. It also covers a server error, which leaves the list empty, and the
 * back-to-top and back controls. The controllers are kept in fields so tearDown can destroy any
 * that were opened.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.fragment.WeatherFragment;
import com.obraren.weather.holder.AirQualityHeader2;
import com.obraren.weather.view.AirQualityPlateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.LocalBackend;
import backend.TestBackend;

/** The air-quality page (AirQualityFragment in its screen) for the weather home's current city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AirQualityFragmentTest {
    /**
     * One backend per test, started in setUp and stopped last in tearDown.
     */
    private LocalBackend backend;
    /**
     * The weather home activity, which holds WeatherFragment and so the city list.
     */
    private ActivityController<AppCompatActivity> home;
    /**
     * The air-quality screen. It is null until open() runs and is reset to null once a test has
     * destroyed it itself.
     */
    private ActivityController<AirQualityActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // The screen is torn down before the home it depends on. The null checks cover tests that
        // never opened one.
        if (screen != null) screen.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Builds and sets up a new AirQualityActivity, keeps its controller in screen, and returns the
     * fragment placed in air_quality_container.
     */
    private AirQualityFragment open() {
        screen = Robolectric.buildActivity(AirQualityActivity.class).setup();
        return (AirQualityFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.air_quality_container);
    }

    /**
     * Page data arrives asynchronously, so this polls until row 0 has a holder and then casts it
     * to the header type.
     */
    private static AirQualityHeader2 header(AirQualityFragment page) throws InterruptedException {
        TestBackend.await(() -> page.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return (AirQualityHeader2) page.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void showsTheCurrentCitysAqiAndItsSixPollutants() throws Exception {
        backend.serve(AirQualityTestSupport.page(42, 20));
        home = AirQualityTestSupport.showWeatherHome("Hangzhou", "Ningbo");
        // Position 1 in the saved list (Hangzhou, Ningbo) makes Ningbo the current city.
        WeatherFragment.currentPosition = 1;

        AirQualityFragment page = open();
        View item = header(page).itemView;

        assertEquals("Ningbo", page.actionBar.getTitle().toString());
        assertEquals(42, ((AirQualityPlateView) item.findViewById(R.id.aq_plate)).getDialValue());
        assertEquals("Ningbo", ((TextView) item.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("Fine for a walk", ((TextView) item.findViewById(R.id.tv_air_aqi_desc)).getText().toString());
        RecyclerView gases = item.findViewById(R.id.gas_recycler_view);
        // The width is fixed at 1000 and the height is capped at 2000. The list then lays out at
        // its measured height, so all six pollutant rows are bound.
        gases.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        gases.layout(0, 0, 1000, gases.getMeasuredHeight());
        assertEquals(6, gases.getAdapter().getItemCount());
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            values.append(((TextView) gases.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_gas_value)).getText()).append(' ');
        }
        // The values come out in the order pm25, pm10, so2, no2, co, o3, matching the airQuality
        // block that page() serves.
        assertEquals("35 61 4 22 0.6 88 ", values.toString());
    }

    @Test
    public void theAqiLevelPicksTheBarColourAndTheLevelIcon() throws Exception {
        home = AirQualityTestSupport.showWeatherHome("Hangzhou");
        // Each row holds an AQI, the expected level icon and the expected bar background. For
        // example, 50 still gives level 1 with blue, while 51 moves to level 2 with yellow. 180
        // and 260 share the red bar but have different icons.
        int[][] cases = {{0, R.drawable.icon_air_1, R.drawable.bg_warning_blue}, {50, R.drawable.icon_air_1, R.drawable.bg_warning_blue},
                {51, R.drawable.icon_airic_2, R.drawable.bg_warning_yellow}, {120, R.drawable.icon_airic_3, R.drawable.bg_warning_orange},
                {180, R.drawable.icon_airic_4, R.drawable.bg_warning_red}, {260, R.drawable.icon_airic_5, R.drawable.bg_warning_red}};
        for (int[] c : cases) {
            backend.serve(AirQualityTestSupport.page(c[0], 20));
            AirQualityFragment page = open();
            ImageView icon = header(page).itemView.findViewById(R.id.iv_header_recommond);
            // Comparing the resource id the drawable was created from checks which icon was
            // chosen, without comparing pixels.
            assertEquals("AQI " + c[0], c[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals("AQI " + c[0], c[2], shadowOf(page.actionBar.getBackground()).getCreatedFromResId());
            // Each case opens its own screen, so each one is destroyed before the next opens.
            screen.pause().stop().destroy();
        }
        // The last screen is already destroyed, so tearDown must not destroy it again.
        screen = null;
    }

    @Test
    public void aFailedRequestLeavesTheListEmpty() throws Exception {
        home = AirQualityTestSupport.showWeatherHome("Hangzhou");
        // A 500 response with an empty body makes the page request fail.
        backend.serve(500, "");
        AirQualityFragment page = open();
        // The request has been received. The short sleep and the looper idle then let the failure
        // be handled before the list is checked.
        TestBackend.await(() -> !backend.lastRequest().isEmpty());
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, page.adapter.getItemCount());
        assertNull(page.recyclerView.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void backToTopHidesItselfAndTheBackButtonsEndTheScreen() throws Exception {
        backend.serve(AirQualityTestSupport.page(42, 20));
        home = AirQualityTestSupport.showWeatherHome("Hangzhou");
        AirQualityFragment page = open();
        AirQualityHeader2 header = header(page);

        // The back-to-top text is forced visible, so the click can be seen hiding it.
        page.backText.setVisibility(View.VISIBLE);
        page.backText.performClick();
        assertEquals(View.GONE, page.backText.getVisibility());
        // The title still names the current city after the jump to the top.
        assertEquals("Hangzhou", page.actionBar.getTitle().toString());

        assertFalse(screen.get().isFinishing());
        // The header's own back arrow ends the screen.
        header.itemView.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();

        // A new screen replaces the finished one, so the title bar's back button is tested on a
        // live activity.
        page = open();
        page.actionBar.getBackButton().performClick();
        assertTrue(screen.get().isFinishing());
    }
}
