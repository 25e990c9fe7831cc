/*
 * Runs ChinaWeatherMapActivity against a served list of two provincial points, Beijing and
 * Shanghai, and waits for the adapter to hold both. Tapping a bound row stores the city's name as
 * currentCity, shows the header, hides the status bar and sends a request carrying that city's
 * code. A tap on a row holder the list never bound does nothing: currentCity stays empty and the
 * header stays hidden.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.adapter.CityListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;
import backend.TestBackend;

/** The China weather map (as the manifest registers it) lists the served cities; a tap picks one and asks for its points. */
@RunWith(RobolectricTestRunner.class)
public class ChinaWeatherMapActivityTest {
    /**
     * Two point entries, each with a name, a city code and coordinates. Row 1 is Shanghai, code
     * 101020100.
     */
    private static final String POINTS = "{\"provincialPointWeatherResponses\":["
            + "{\"cityName\":\"Beijing\",\"cityCode\":\"101010100\",\"lat\":\"39.9\",\"lng\":\"116.4\"},"
            + "{\"cityName\":\"Shanghai\",\"cityCode\":\"101020100\",\"lat\":\"31.2\",\"lng\":\"121.5\"}]}";

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, and tearDown stops it.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theServedCitiesAreListedAndATapPicksOne() throws Exception {
        backend.serve(POINTS);
        ChinaWeatherMapActivity screen = Robolectric.buildActivity(ChinaWeatherMapActivity.class).setup().get();
        // The point list is fetched asynchronously, so the wait ends once both cities are in the
        // adapter.
        TestBackend.await(() -> screen.adapter.getItemCount() == 2);

        RecyclerView list = screen.binding.cityList;
        // A fixed 1080 by 1920 layout binds both rows, so row 1's holder can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_city_name);
        assertEquals("Shanghai", row.getText().toString());

        // The click is on the city-name text view, which is where the row's listener sits.
        row.performClick();
        assertEquals("Shanghai", screen.currentCity);
        assertEquals(View.VISIBLE, screen.binding.headerView.getVisibility());
        assertEquals(View.GONE, screen.binding.statusBar.getVisibility());
        // The follow-up request is matched on Shanghai's code. The null check covers the moment
        // before any request has arrived.
        TestBackend.await(() -> backend.lastRequest() != null && backend.lastRequest().contains("101020100"));
        // Picking a city keeps both entries in the activity's city list.
        assertTrue(screen.cityList.size() == 2);
    }

    @Test
    public void aTapOnARowWithNoPositionChangesNothing() throws Exception {
        backend.serve(POINTS);
        ChinaWeatherMapActivity screen = Robolectric.buildActivity(ChinaWeatherMapActivity.class).setup().get();
        TestBackend.await(() -> screen.adapter.getItemCount() == 2);
        // a row made but not (or no longer) bound: its adapter position is -1
        CityListAdapter.ViewHolder row = screen.adapter.createHolder(screen.binding.cityList);
        // The holder's adapter position is -1, so the click handler has no row to pick.
        row.cityNameView.performClick();
        assertEquals("", screen.currentCity);
        // The header stays hidden because no city was picked.
        assertEquals(View.GONE, screen.binding.headerView.getVisibility());
    }
}
