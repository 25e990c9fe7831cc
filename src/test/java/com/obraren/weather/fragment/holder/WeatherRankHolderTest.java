/*
 * Drives the weather home end to end for one city, then opens the ranking card's air tab against a
 * served six-city ranking and checks each row's rank, medal and AQI badge. The tall-screen
 * qualifier lets the card at adapter position 7 be laid out so its holder can be fetched. rankCard
 * waits for that holder; servedRanking then queues RANKING before the tap, so the tab's request
 * receives it, and waits until all six rows have holders. The controller is kept in a field so
 * tearDown can destroy it after any test that got as far as creating it.
 */
package com.obraren.weather.fragment.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.fragment.CityWeatherFragment;
import com.obraren.weather.fragment.WeatherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.LocalBackend;
import backend.TestBackend;
import com.obraren.weather.AirQualityTestSupport;

/** The weather home's ranking card (the last card of a city page) with a served air-quality ranking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class WeatherRankHolderTest {
    private LocalBackend backend;
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // The controller stays null when a test fails before showWeatherHome returns, hence the
        // check.
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * The first entry is the user's city with its own rank 57; the other five follow with AQI
     * values from 12 up to 260.
     */
    private static final String RANKING = "[{\"isLocationCity\":true,\"locationCityNum\":57,\"city\":\"Hangzhou\",\"prov\":\"Zhejiang\",\"aqi\":42},"
            + "{\"city\":\"Lhasa\",\"prov\":\"Tibet\",\"aqi\":12},{\"city\":\"Haikou\",\"prov\":\"Hainan\",\"aqi\":75},"
            + "{\"city\":\"Xining\",\"prov\":\"Qinghai\",\"aqi\":130},{\"city\":\"Harbin\",\"prov\":\"Heilongjiang\",\"aqi\":190},"
            + "{\"city\":\"Xi'an\",\"prov\":\"Shaanxi\",\"aqi\":260}]";

    private WeatherRankHolder rankCard() throws Exception {
        // Queued before the home is shown, so the first city page loads from it.
        backend.serve(AirQualityTestSupport.page(42, 20));
        controller = AirQualityTestSupport.showWeatherHome("Hangzhou");
        WeatherFragment tab = (WeatherFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // findViewHolderForAdapterPosition returns null until position 7 is laid out, so the wait
        // covers the fragment list, its recycler view and that position.
        TestBackend.await(() -> !tab.fragmentList.isEmpty() && ((CityWeatherFragment) tab.fragmentList.get(0)).recyclerView != null
                && ((CityWeatherFragment) tab.fragmentList.get(0)).recyclerView.findViewHolderForAdapterPosition(7) != null);
        RecyclerView.ViewHolder card = ((CityWeatherFragment) tab.fragmentList.get(0)).recyclerView.findViewHolderForAdapterPosition(7);
        assertTrue(card instanceof WeatherRankHolder);
        return (WeatherRankHolder) card;
    }

    /** The card's air ranking, opened by its tab on the served RANKING, once all six rows stand. */
    private RecyclerView servedRanking() throws Exception {
        WeatherRankHolder card = rankCard();
        backend.serve(RANKING);
        // Tapping the air tab sends the ranking request.
        card.itemView.findViewById(R.id.iv_rank_air).performClick();
        RecyclerView list = card.itemView.findViewById(R.id.rv_rank);
        // All six rows must have holders before rows are read by position.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(5) != null);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Valid only for laid-out positions; servedRanking ensures all six are.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theServedAirRankingListsTheUsersCityFirstThenTheMedals() throws Exception {
        RecyclerView list = servedRanking();

        // Row 0 is the user's city: highlighted background, its own rank 57 in place of a
        // position, and no medal.
        View mine = row(list, 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_current_city_bg).getVisibility());
        assertEquals("57", text(mine, R.id.tv_rank_num));
        // The city name comes with two trailing spaces.
        assertEquals("Hangzhou  ", text(mine, R.id.tv_city));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.rl_rank_img).getVisibility());

        // Rows 1 to 3 carry gold, silver and bronze medals, with the place number beside each.
        int[] medals = {R.drawable.icon_rank_gold_medal, R.drawable.icon_rank_silver_medal, R.drawable.icon_rank_bronze_medal};
        for (int place = 1; place <= 3; place++) {
            View row = row(list, place);
            assertEquals(View.GONE, row.findViewById(R.id.iv_current_city_bg).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.rl_rank_img).getVisibility());
            assertEquals(String.valueOf(place), text(row, R.id.tv_rank_top_num));
            assertEquals(medals[place - 1], shadowOf(((ImageView) row.findViewById(R.id.iv_rank_img)).getDrawable()).getCreatedFromResId());
        }
        // Row 4 has no medal, and row 5 shows its position 5 as the rank.
        assertEquals(View.INVISIBLE, row(list, 4).findViewById(R.id.rl_rank_img).getVisibility());
        assertEquals("5", text(row(list, 5), R.id.tv_rank_num));
    }

    @Test
    public void eachRowsAqiBadgeTakesTheColourOfItsLevel() throws Exception {
        RecyclerView list = servedRanking();
        // One badge per row in list order: AQI 42 and 12 share the first badge, then 75, 130, 190
        // and 260 each get their own.
        int[] badges = {R.drawable.corners_73_solid_ff48c852, R.drawable.corners_73_solid_ff48c852, R.drawable.corners_73_solid_ffffc546,
                R.drawable.corners_73_solid_fffea00f, R.drawable.corners_73_solid_fff98208, R.drawable.corners_73_solid_fffb5113};
        for (int i = 0; i < badges.length; i++) {
            View badge = row(list, i).findViewById(R.id.tv_air_desc);
            assertEquals("row " + i, badges[i], shadowOf(badge.getBackground()).getCreatedFromResId());
        }
        // The number shown is the served AQI as it is.
        assertEquals("130", text(row(list, 3), R.id.tv_air_num));
    }
}
