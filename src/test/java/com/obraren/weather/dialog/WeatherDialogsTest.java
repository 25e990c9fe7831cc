/*
 * Runs the network-retry and solar-term dialogs, with a fresh local backend started before each
 * test and stopped after it. The retry tests give the view model a served page whose second
 * forecast entry carries today's date and show the dialog over that model. Retry must dismiss the
 * dialog and fetch a new page for the same city code, while cancel must dismiss it, call its
 * callback and send nothing. The solar-term test only clicks views and needs no served data.
 */
package com.obraren.weather.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.obraren.tools.bean.WPageDataBean;
import com.obraren.weather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.LocalBackend;
import backend.TestBackend;
import unnamed.NetworkRetryDialog;
import unnamed.SolarTermsDialog;

/** The network-retry dialog (today's last known weather; retry asks again) and the solar-term dialog's like. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDialogsTest {
    private LocalBackend backend;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // A backend per test keeps each test's served replies and request count its own.
        backend = TestBackend.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a two-entry 15-day forecast: the first entry has a fixed past date and the second has
     * today's date. Only the second can therefore count as today. For example, page("RAIN", 12, 5)
     * gives today a max of 12 and a min of 5.
     */
    private static String page(String weather, int max, int min) {
        // Locale.US keeps the formatted date in ASCII digits, so it matches the yyyy-MM-dd dates
        // the JSON uses.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return "{\"forecast15DayWeathers\":{\"forecast15DayWeathers\":[{\"date\":\"2000-01-01\",\"dayWeatherType\":\"SNOW\","
                + "\"temperature\":{\"max\":1,\"min\":0}},{\"date\":\"" + today + "\",\"dayWeatherType\":\"" + weather + "\","
                + "\"nightWeatherType\":\"CLEAR_NIGHT\",\"temperature\":{\"max\":" + max + ",\"min\":" + min + "}}]}}";
    }

    private static int maxOf(WPageDataBean page) {
        // Index 1 is today's entry from page(), so a served max of 18 appears here once the
        // refetch lands.
        return page.forecast15DayWeathers.forecast15DayWeathers.get(1).temperature.max;
    }

    @Test
    public void retryShowsTodaysWeatherAndAsksForThePageAgain() throws Exception {
        AppCityWeatherViewModelV2 model = new AppCityWeatherViewModelV2();
        backend.serve(page("RAIN", 12, 5));
        model.loadPageData("101000", false, null, 1, AppCityWeatherViewModelV2.Companion.getEmptyString(),
                AppCityWeatherViewModelV2.Companion.getCacheValidMillis());
        // The load finishes off the calling thread, so the test polls until the LiveData holds a
        // page.
        TestBackend.await(() -> model.getPageLiveData().getValue() != null);

        NetworkRetryDialog dialog = new NetworkRetryDialog(activity, model, "101000");
        dialog.show();
        assertEquals("雨", dialog.getBinding().weatherText.getText().toString());
        // The min comes first: page("RAIN", 12, 5) renders as 5/12℃.
        assertEquals("5/12℃", dialog.getBinding().temperatureText.getText().toString());
        assertEquals(R.drawable.ic_weather_rain, shadowOf(dialog.getBinding().weatherIcon.getDrawable()).getCreatedFromResId());

        // The next reply is queued before the click, so the fetch that retry starts receives it.
        backend.serve(page("CLOUDY", 18, 9));
        dialog.getBinding().btnRetry.performClick();
        assertFalse(dialog.isShowing());
        // Seeing max 18 proves that retry asked the backend again rather than reusing the loaded
        // page.
        TestBackend.await(() -> maxOf(model.getPageLiveData().getValue()) == 18);
    }

    @Test
    public void cancelClosesWithoutAskingAgain() throws Exception {
        AppCityWeatherViewModelV2 model = new AppCityWeatherViewModelV2();
        // A one-element array lets the lambda record the call, and the Kotlin callback type
        // requires returning Unit.
        boolean[] cancelled = {false};
        NetworkRetryDialog dialog = new NetworkRetryDialog(activity, model, "101000");
        dialog.setCancelCallback(() -> {
            cancelled[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        // no page data yet: the weather lines stay empty
        assertEquals("", dialog.getBinding().weatherText.getText().toString());
        // Records the request count before cancelling, so any request caused by cancel would raise
        // it.
        int asked = backend.requests();
        dialog.getBinding().btnCancel.performClick();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
        // The pause and the looper drain give any request that cancel might start time to reach
        // the backend before the count is compared.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(asked, backend.requests());
    }

    @Test
    public void theLikeTogglesItsIconAndCloseDismisses() {
        // The dialog is created with the like off, so the first click should switch to the enabled
        // icon and the second switch back.
        SolarTermsDialog dialog = new SolarTermsDialog(activity, "Winter Solstice", false);
        dialog.show();
        ImageView like = dialog.getBinding().likeImage;
        assertEquals(R.drawable.like_disable, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        assertEquals(R.drawable.like_enable, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        assertEquals(R.drawable.like_disable, shadowOf(like.getDrawable()).getCreatedFromResId());
        dialog.getBinding().ivClose.performClick();
        assertFalse(dialog.isShowing());
    }
}
