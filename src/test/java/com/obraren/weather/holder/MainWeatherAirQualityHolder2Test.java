/*
 * Shows the weather home for one city with a served page whose AQI is 88, waits until the
 * air-quality card at adapter position 3 has drawn that value on its plate, checks the card's six
 * pollutant rows, and finally taps the card. The tall-screen qualifier lets position 3 be laid out
 * so its holder can be fetched.
 */
package com.obraren.weather.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.obraren.weather.AirQualityTestSupport;
import com.obraren.weather.R;
import com.obraren.weather.fragment.CityWeatherFragment;
import com.obraren.weather.fragment.WeatherFragment;
import com.obraren.weather.view.AirQualityPlateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.LocalBackend;
import backend.TestBackend;

/** The weather home's air-quality card (the fourth card of a city page) with served page data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MainWeatherAirQualityHolder2Test {
    private LocalBackend backend;
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // The controller stays null when the test fails before showWeatherHome returns, hence the
        // check.
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void theCardShowsTheCitysAqiAndPollutantsAndItsTapMeetsTheHiddenRoute() throws Exception {
        // AQI 88 is the value the plate and the last pollutant row are expected to show.
        backend.serve(AirQualityTestSupport.page(88, 20));
        controller = AirQualityTestSupport.showWeatherHome("Hangzhou");
        WeatherFragment tab = (WeatherFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The wait ends only once the plate's dial reads 88, so the served page has been bound and
        // not merely the card created.
        TestBackend.await(() -> !tab.fragmentList.isEmpty() && ((CityWeatherFragment) tab.fragmentList.get(0)).recyclerView != null
                && ((CityWeatherFragment) tab.fragmentList.get(0)).recyclerView.findViewHolderForAdapterPosition(3) != null
                && ((AirQualityPlateView) ((CityWeatherFragment) tab.fragmentList.get(0)).recyclerView
                        .findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.aq_plate)).getDialValue() == 88);
        RecyclerView.ViewHolder card = ((CityWeatherFragment) tab.fragmentList.get(0)).recyclerView.findViewHolderForAdapterPosition(3);
        assertTrue(card instanceof MainWeatherAirQualityHolder2);

        RecyclerView gases = card.itemView.findViewById(R.id.gas_recycler_view);
        assertEquals(6, gases.getAdapter().getItemCount());
        // Row 5 may not be laid out yet, so wait for its holder before reading it.
        TestBackend.await(() -> gases.findViewHolderForAdapterPosition(5) != null);
        // The last row shows the page's AQI 88; the first row shows 35.
        assertEquals("88", ((TextView) gases.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_gas_value)).getText().toString());
        assertEquals("35", ((TextView) gases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_gas_value)).getText().toString());

        // the air-quality page's route is a hidden string (empty): ARouter refuses it
        View item = card.itemView;
        assertThrows(HandlerException.class, item::performClick);
    }
}
