/*
 * Checks that handing a CityInfo to CityInfoSelectedHandler makes it the current city in CityStore
 * and makes the VoicePlanModel fetch page data for that city's code from a local test backend. The
 * backend is started before the call and stopped in a finally block, so a failed assertion still
 * shuts it down.
 */
package com.obraren.floatview.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanbefen.database.bean.CityInfo;
import com.obraren.weather.viewmodel.VoicePlanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.CityStore;

/** A picked city becomes the current city and the voice data is loaded for it. */
@RunWith(RobolectricTestRunner.class)
public class CityInfoSelectedHandlerTest {

    @Test
    public void pickedCityBecomesCurrentAndItsWeatherLoads() throws Exception {
        LocalBackend backend = TestBackend.start();
        try {
            backend.serve("{\"realTimeWeather\":{\"temperature\":\"21\",\"weatherCustomDesc\":\"Cloudy\"}}");
            VoicePlanModel model = new VoicePlanModel();
            CityInfo city = new CityInfo();
            city.setCityCode("101210101");
            new CityInfoSelectedHandler(model).invoke(city);

            assertSame(city, CityStore.INSTANCE.getCurrentCity());
            // The page data arrives on another thread, so the test polls until the LiveData holds
            // a value before reading the served temperature of 21.
            TestBackend.await(() -> model.getPageData().getValue() != null);
            assertEquals("21", model.getPageData().getValue().realTimeWeather.getTemperature());
            // The last request must carry the picked city's code, which ties the loaded data to
            // this city.
            assertTrue(backend.lastRequest().contains("101210101"));
        } finally {
            backend.stop();
        }
    }
}
