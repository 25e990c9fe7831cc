/*
 * Test helpers for the air-quality screens. page() builds the backend's JSON answer from an AQI
 * and a temperature: real-time weather, a single hourly point, six fixed pollutant values with
 * advice text, and one 15-day entry dated today. showWeatherHome saves the given cities, attaches
 * WeatherFragment to a bare activity and waits until its pager and city list are ready. The tests
 * rely on that readiness to find the current city.
 */
package com.obraren.weather;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.fragment.WeatherFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.TestBackend;

/** Served page data with air quality, and the weather home with saved cities (which names the current city). */
public final class AirQualityTestSupport {
    /**
     * Only static helpers, so no instances are made.
     */
    private AirQualityTestSupport() {
    }

    public static String page(int aqi, int temperature) {
        // Locale.US keeps the digits and separators of the yyyy-MM-dd date fixed whatever the
        // default locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The temperature fills both the real-time and the hourly values. The 15-day entry spans
        // temperature+3 to temperature-5, so 20 gives a max of 23 and a min of 15.
        return "{\"realTimeWeather\":{\"temperature\":\"" + temperature + "\",\"weatherType\":\"CLEAR_DAY\",\"aqi\":\"" + aqi + "\","
                + "\"sunriseTime\":\"06:00\",\"sunsetTime\":\"18:00\"},"
                + "\"forecast24HourWeather\":{\"forecastKeypoint\":\"dry\",\"forecast24HourWeathers\":[{\"date\":\"10:00\","
                + "\"temperature\":\"" + temperature + "\",\"weatherType\":\"CLEAR_DAY\"}]},"
                + "\"airQuality\":{\"pm25\":\"35\",\"pm10\":\"61\",\"so2\":\"4\",\"no2\":\"22\",\"co\":\"0.6\",\"o3\":\"88\","
                + "\"aqiSuggestMeasures\":\"Fine for a walk\"},"
                + "\"forecast15DayWeathers\":{\"forecast15DayWeathers\":["
                + "{\"date\":\"" + today + "\",\"dayWeatherType\":\"RAIN\",\"nightWeatherType\":\"SNOW\","
                + "\"temperature\":{\"max\":" + (temperature + 3) + ",\"min\":" + (temperature - 5) + "}}]}}";
    }

    /** Saves the cities, shows the weather tab and waits for its pages; the first city is then the current one. */
    public static ActivityController<AppCompatActivity> showWeatherHome(String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            // City i is saved with code "10100" followed by i, so the first city gets 101000 and
            // the second 101001.
            TestBackend.saveCity(i, names[i], "10100" + i);
        }
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // WeatherFragment is obtained from its ARouter route rather than constructed directly.
        WeatherFragment tab = (WeatherFragment) ARouter.getInstance().build("/weather/WeatherFragment").navigation();
        // commitNow attaches the fragment synchronously, so its views exist before the wait below.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // WeatherFragment.cityList is static, so the wait also checks that its size matches the
        // number of cities just saved.
        TestBackend.await(() -> tab.pagerAdapter != null && WeatherFragment.cityList.size() == names.length);
        return controller;
    }
}
