/*
 * Tests the scenic-spot search activity against the local backend. Setup serves two hot spots and
 * waits until the activity's city adapter holds both. Each test then queues the next reply before
 * it triggers a search and waits on the activity's viewState field: 0 shows the default layout, 1
 * the results, and 2 the empty layout with recommendations. The tests read and drive the
 * activity's fields directly.
 */
package com.obraren.weather.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;
import backend.TestBackend;

/** The scenic-spot search (SearchActivity, as the manifest registers it) on the local backend's replies. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Hot spots in the {"list": [...]} shape the setup serves; they later return as
     * recommendations.
     */
    private static final String SPOTS = "{\"list\":[{\"cityCode\":\"101010100\",\"cityName\":\"Forbidden City\"},"
            + "{\"cityCode\":\"101020100\",\"cityName\":\"The Bund\"}]}";

    private LocalBackend backend;
    private SearchActivity screen;

    @Before
    public void openWithTheHotSpots() throws Exception {
        backend = TestBackend.start();
        backend.serve(SPOTS);
        // The hot spots are requested as the activity starts, so the reply has to be queued before
        // setup().
        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TestBackend.await(() -> screen.cityAdapter.getItemCount() == 2);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Forces a measure and layout pass at 1080×1920 so a view holder exists for the position, then
     * returns that row's text, which need not be the first row's. Each row must be a bare
     * TextView.
     */
    private static String firstRowText(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void aSearchListsTheServedSpotAndAnEmptyResultShowsTheRecommendations() throws Exception {
        // Search replies carry a searchId and a searchResult list.
        backend.serve("{\"searchId\":\"7\",\"searchResult\":[{\"cityCode\":\"101010100\",\"cityName\":\"Forbidden City\"}]}");
        screen.searchInput.setText("Forbidden");
        screen.searchButton.performClick();
        TestBackend.await(() -> screen.viewState == 1);
        assertEquals(View.VISIBLE, screen.searchingLayout.getVisibility());
        assertEquals(View.GONE, screen.defaultLayout.getVisibility());
        // The typed query is checked to appear in the request the backend received.
        assertTrue(backend.lastRequest().contains("Forbidden"));
        assertEquals("Forbidden City", firstRowText(screen.searchRecycler, 0));

        // nothing found: the hot spots come back as recommendations under the header
        backend.serve("{\"searchId\":\"8\",\"searchResult\":[]}");
        // The IME search action starts the same search as the button, with "Forbidden" still in
        // the field.
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> screen.viewState == 2);
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.searchingLayout.getVisibility());
        // Three items: a header at position 0, then both hot spots, which puts The Bund at
        // position 2.
        assertEquals(3, screen.emptyRecommendAdapter.getItemCount());
        assertEquals("The Bund", firstRowText(screen.emptySearchRecycler, 2));

        // a recommendation opens the spot's weather page
        screen.emptySearchRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TourWeatherAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedSearchShowsTheRecommendationsAndClearingGoesBackToTheHotSpots() throws Exception {
        // A 500 with an empty body takes the same path as an empty result, ending in state 2.
        backend.serve(500, "");
        screen.searchInput.setText("nowhere");
        screen.searchButton.performClick();
        TestBackend.await(() -> screen.viewState == 2);
        assertTrue(!screen.searching);

        // Clearing acts at once: state 0 and the layouts are checked without waiting.
        screen.clearButton.performClick();
        assertEquals(0, screen.viewState);
        assertEquals(View.VISIBLE, screen.defaultLayout.getVisibility());
        assertEquals(View.GONE, screen.emptyLayout.getVisibility());
    }
}
