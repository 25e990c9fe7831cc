/*
 * Runs the enjoy-weather air-quality activity and fragment, each reached through its ARouter
 * route, for cities saved through the weather home. The activity is opened by routing from the
 * home activity; Robolectric records the started intent, and the test builds the activity from it.
 * One test reads the first saved city's code and name, its AQI dial, its six pollutants, and the
 * visibility of the header and the title bar once the list is at the top. Another serves a 500 and
 * waits for the screen to finish after its retries. The tab test attaches the routed fragment and
 * reads its header.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.databinding.EnjoyweatherAirQualityActivityBinding;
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

/** The enjoy-weather air-quality screen and tab, reached by their routes, for the weather home's city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SummerWeatherAirQualityTest {
    /**
     * Started fresh in setUp and stopped last in tearDown.
     */
    private LocalBackend backend;
    /**
     * The weather home; its first saved city is the one these screens show.
     */
    private ActivityController<AppCompatActivity> home;
    /**
     * Set by openByRoute, so only tests that open the screen destroy it.
     */
    private ActivityController<SummerWeatherAirQualityActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // The screen is destroyed before the home, and either may be null when a test never
        // created it.
        if (screen != null) screen.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
        backend.stop();
    }

    private SummerWeatherAirQualityActivity openByRoute() {
        // Routing from the home activity starts the screen with its extras.
        ARouter.getInstance().build("/enjoyweather/SummerWeatherAirQualityActivity").navigation(home.get());
        // Under Robolectric the start is only recorded, so the intent is read back and checked for
        // the right target.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SummerWeatherAirQualityActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the routed intent, so it receives the same extras as a real
        // launch.
        screen = Robolectric.buildActivity(SummerWeatherAirQualityActivity.class, next).setup();
        return screen.get();
    }

    /**
     * Waits for the list's first row, which the page data binds asynchronously, and returns its
     * view.
     */
    private static View header(RecyclerView list) throws InterruptedException {
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void theScreenShowsTheHomeCitysAqiAndPollutants() throws Exception {
        backend.serve(AirQualityTestSupport.page(77, 20));
        home = AirQualityTestSupport.showWeatherHome("Hangzhou", "Ningbo");
        SummerWeatherAirQualityActivity activity = openByRoute();
        EnjoyweatherAirQualityActivityBinding binding = (EnjoyweatherAirQualityActivityBinding) activity.binding;
        View item = header(binding.recyclerView);

        // Hangzhou is city 0, so its saved code is "10100" followed by 0.
        assertEquals("101000", activity.cityCode);
        assertEquals("Hangzhou", binding.tvAddress.getText().toString());
        assertEquals(77, ((AirQualityPlateView) item.findViewById(R.id.aq_plate)).getDialValue());
        assertEquals(6, ((RecyclerView) item.findViewById(R.id.gas_recycler_view)).getAdapter().getItemCount());
        // the screen's header names the city; at the top of the list the title bar's name and status bar step back
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_address).getVisibility());
        // At the top of the list the header shows the address, and the title bar's address view is
        // hidden.
        assertEquals(View.GONE, binding.tvAddress.getVisibility());
        assertEquals(View.GONE, binding.fakeStatusBar.getVisibility());
    }

    @Test
    public void noPageDataAfterTheRetriesEndsTheScreen() throws Exception {
        home = AirQualityTestSupport.showWeatherHome("Hangzhou");
        // A 500 with an empty body means no page data arrives on any retry.
        backend.serve(500, "");
        SummerWeatherAirQualityActivity activity = openByRoute();
        // The screen ends by itself once its retries run out, so the test waits for isFinishing.
        TestBackend.await(activity::isFinishing);
    }

    @Test
    public void theTabShowsTheCurrentCitysAirQuality() throws Exception {
        backend.serve(AirQualityTestSupport.page(150, 20));
        home = AirQualityTestSupport.showWeatherHome("Hangzhou");
        // The tab is also reached through its route, with an int argument of 2.
        Fragment tab = (Fragment) ARouter.getInstance().build("/enjoyweather/SummerWeatherAirQualityFragment")
                .withInt("", 2).navigation();
        // commitNow attaches the tab at once, so its view and list exist when the header is looked
        // up.
        home.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        View item = header(tab.getView().findViewById(R.id.content_recycler_view));

        assertEquals(150, ((AirQualityPlateView) item.findViewById(R.id.aq_plate)).getDialValue());
        // Unlike the activity's header, the tab's header keeps the address hidden.
        assertEquals(View.GONE, item.findViewById(R.id.tv_address).getVisibility());
        assertEquals("Fine for a walk", ((TextView) item.findViewById(R.id.tv_air_aqi_desc)).getText().toString());
    }
}
