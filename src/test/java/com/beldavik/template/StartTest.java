package com.beldavik.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldavik.template.module.launch.LaunchActivity;
import com.beldavik.template.module.main.MainActivity;
import com.espou.bankru.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import backend.TestBackend;

/**
 * The program's start, as the launcher runs it: LaunchActivity (the user agrees to the protocol; the splash has no
 * ad) opens MainActivity, where the home guide starts the app and the tabs come from the local backend (a city is
 * saved first: the weather tab with no saved city goes to the hidden city-choice route), then the city's weather. Prints what each screen
 * shows and writes the main screen to target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        TestBackend.saveCity(0, "北京", "101010100");
        LocalBackend backend = TestBackend.start();
        backend.serve("[{\"title\":\"天气\",\"path\":\"/weather/WeatherFragment\"},"
                + "{\"title\":\"日历\",\"path\":\"/calendar/CalendarFragment\"}]");
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog protocol = ShadowDialog.getLatestDialog();
        System.out.println("LaunchActivity shows: " + texts(protocol.getWindow().getDecorView()));
        protocol.findViewById(R.id.protocol_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launch.get().isFinishing());
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        LinearLayout tabBar = main.findViewById(R.id.main_tab_bar);
        TestBackend.await(() -> tabBar.getChildCount() == 2);
        // the server had only the tabs to give: with the city's weather served, a pull refreshes the weather page
        // (the page ignores a second load within a second)
        Thread.sleep(1100);
        backend.serve("{\"realTimeWeather\":{\"temperature\":\"3\",\"weatherType\":\"CLEAR_DAY\",\"weatherCustomDesc\":\"晴\","
                + "\"humidity\":\"30%\",\"aqi\":\"42\",\"sunriseTime\":\"07:30\",\"sunsetTime\":\"16:50\"},"
                + "\"forecast24HourWeather\":{\"forecast24HourWeathers\":[{\"date\":\"10:00\",\"temperature\":\"3\",\"weatherType\":\"CLEAR_DAY\"}]},"
                + "\"forecast15DayWeathers\":{\"forecast15DayWeathers\":[{\"date\":\"2026-12-17\",\"dayWeatherType\":\"CLEAR_DAY\","
                + "\"temperature\":{\"max\":5,\"min\":-4},\"dayTemperature\":{\"max\":5},\"nightTemperature\":{\"max\":-4}}]}}");
        View refresh = main.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
        TextView cityName = main.findViewById(R.id.tv_city_name);
        TextView cityWeather = main.findViewById(R.id.tv_title_weather);
        TestBackend.await(() -> cityWeather.getText().toString().endsWith("晴"));
        assertEquals("北京", cityName.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        System.out.println("MainActivity shows: " + texts(screen));

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/main.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen written to " + png.getAbsolutePath());

        // the white title lies over the page's weather background, so the city name shows on it
        int[] at = new int[2];
        cityName.getLocationInWindow(at);
        int white = 0, other = 0;
        for (int x = at[0]; x < at[0] + cityName.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + cityName.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) white++; else other++;
            }
        }
        assertTrue("the city name's letters and the background behind them", white > 0 && other > white);
        backend.stop();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
