package cn.dallanor.widget.widgetprovider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;

import cn.dallanor.widget.R;
import cn.dallanor.widget.model.WidgetModel;
import cn.dallanor.widget.receiver.WidgetReceiver;

import com.lanbefen.database.bean.CityInfo;
import com.obraren.tools.bean.WPageDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;


import backend.LocalBackend;
import backend.TestBackend;

/**
 * The 4x3 widget as the home screen runs it: an update for a widget id loads the current city (the first saved
 * city) and its weather from the backend, then the solar-term picture. (Its drawing then stops at the first hidden
 * colour, Color.parseColor(""), before updateAppWidget: what it loaded is seen in its model.)
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherSolarTerms4x3Test {
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        WidgetModel.INSTANCE.setCityInfo(null);
        WidgetModel.INSTANCE.setPageData(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The weather page of a city and the resource map in one reply (the backend answers every path alike). */
    private static String served(int temperature, String weather) {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            days.append(i == 0 ? "" : ",").append("{\"dayWeatherType\":\"").append(weather)
                    .append("\",\"temperature\":{\"max\":").append(temperature + i).append(",\"min\":").append(temperature - 5).append("}}");
        }
        return "{\"realTimeWeather\":{\"temperature\":\"" + temperature + "\",\"weatherType\":\"" + weather
                + "\",\"weatherCustomDesc\":\"" + weather + " sky\"},"
                + "\"forecast15DayWeathers\":{\"forecast15DayWeathers\":[" + days + "]},"
                + "\"weatherResourceMap\":{\"solarTermsPicture\":[{\"modelValue\":\"dongzhi\",\"modelDesc\":\"冬至\",\"downloadUrl\":\"\"}]}}";
    }


    private static boolean loaded(String city, String temperature) {
        CityInfo info = WidgetModel.INSTANCE.getCityInfo();
        WPageDataBean page = WidgetModel.INSTANCE.getPageData();
        return info != null && city.equals(info.getName__cn())
                && page != null && temperature.equals(page.realTimeWeather.getTemperature());
    }

    @Test
    public void anUpdateLoadsTheServedWeatherOfTheCurrentCityAndFollowsTheCityWhenItChanges() throws Exception {
        TestBackend.saveCity(1, "北京", "101010100");
        backend.serve(served(21, "CLEAR_DAY"));
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        AppWidgetProviderInfo installed = new AppWidgetProviderInfo();
        installed.provider = new ComponentName(app, WeatherSolarTerms4x3.class);
        home.addInstalledProvidersForProfile(null, installed); // the app's widget, as the app asks for it (no profile)
        home.createWidget(WeatherSolarTerms4x3.class, R.layout.widget_solar_terms4x3);
        TestBackend.await(() -> loaded("北京", "21"));

        // another city is put first: when the date changes (WidgetReceiver, as the app's start registers it) the
        // widgets get an update broadcast and load that city and its weather
        WidgetReceiver.register(app);
        TestBackend.saveCity(0, "上海", "101020100");
        backend.serve(served(5, "RAIN"));
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        TestBackend.await(() -> loaded("上海", "5"));
    }
}
