package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A catch-all helper; its network members hand on to the app's network module (ApiRequest). */
public class StatusBarHelper {

    /** A request of the network module to the given address. */
    public static ApiRequest newRequest(String url) {
        return new ApiRequest(url);
    }

    /** The backend's address (the app setting AppSettings.getBackendUrl) followed by the given path. */
    public static String buildUrl(String path) {
        return AppSettings.getBackendUrl() + path;
    }

    /** A request of the network module (under its name HttpLoader) to the given address. */
    public static HttpLoader of(String url) {
        return new HttpLoader(url);
    }

    /** The backend address of the given path (buildUrl). */
    public static String keyOf(String path) {
        return buildUrl(path);
    }

    private static final StatusBarHelper INSTANCE = new StatusBarHelper();
    private static final String KEY_WEATHER_STYLE = "weather_style";
    private String weatherType;

    public static StatusBarHelper getInstance() {
        return INSTANCE;
    }

    /** The weather home's style (skin) name, an app setting ("" by default). */
    public String getWeatherType() {
        if (weatherType == null) {
            refresh();
        }
        return weatherType;
    }

    /** Reads the style setting again. */
    public void refresh() {
        weatherType = PrefsStore.getString(KEY_WEATHER_STYLE, "");
    }

    public static void showView(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        showView(view);
    }

    public static void hide(View view) {
        hideView(view);
    }

    /** Lays the view out again after its content changed. */
    public static void apply(View view) {
        view.requestLayout();
    }

    /** Runs the action when the view is tapped. */
    public static void runOnTap(View view, Function0<Unit> action) {
        view.setOnClickListener(v -> action.invoke());
    }

    /** Runs the action when the view (a tab) is tapped, to make its part visible. */
    public static void runWhenVisible(View view, Function0<Unit> action) {
        runOnTap(view, action);
    }

    public static void attachCallback(View view, Function0<Unit> action) {
        runOnTap(view, action);
    }

    /** The air quality level (0 good … 5 severe) of an AQI value. */
    private static int aqiLevel(int aqi) {
        if (aqi <= 50) return 0;
        if (aqi <= 100) return 1;
        if (aqi <= 150) return 2;
        if (aqi <= 200) return 3;
        if (aqi <= 300) return 4;
        return 5;
    }

    /** The name of an AQI value's level (the names are hidden strings). */
    public static String getAqiLevelText(int aqi) {
        String[] names = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        return names[aqiLevel(aqi)];
    }

    public static String getAqiDescText(int aqi) {
        return getAqiLevelText(aqi);
    }

    /** The lunar month and day of a date ("yyyy-MM-dd"). */
    public static String getLunarText(String date) {
        String[] parts = date == null ? new String[0] : date.split("-");
        if (parts.length < 3) return "";
        Lunar lunar = Solar.fromYmd(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim().substring(0, 2))).getLunar();
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    public static void showTip(String text) {
        ToastUtils.showShort(text);
    }

    /** Whether it is day now between the given sunrise and sunset ("HH:mm"). */
    public static boolean isDaytime(String sunrise, String sunset) {
        return ForecastDayRules.sunTimeValue(sunrise, sunset);
    }

    public static Bitmap decodeBitmap(int resId) {
        return BitmapFactory.decodeResource(Utils.getApp().getResources(), resId);
    }

    /** A blurred copy: scaled down by the radius and back up (null stays null). */
    public static Bitmap blur(Bitmap source, int radius, boolean recycle) {
        if (source == null) return null;
        int w = Math.max(1, source.getWidth() / Math.max(1, radius));
        int h = Math.max(1, source.getHeight() / Math.max(1, radius));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        Bitmap result = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        if (recycle) source.recycle();
        return result;
    }

    /** Shows the lock over a member-only part. */
    public static void applyStyle(View lock) {
        lock.setVisibility(View.VISIBLE);
    }

    /** Takes the lock away. */
    public static void resetStyle(View lock) {
        lock.setVisibility(View.GONE);
    }

    /** Dark status-bar icons over a light page when {@code light}, light ones otherwise. */
    public static void setLightStatusBar(android.app.Activity activity, boolean light) {
        androidx.core.view.WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(light);
    }

    /** Runs {@code action} when the view is clicked. */
    public static void setOnClick(android.view.View view, Runnable action) {
        view.setOnClickListener(v -> action.run());
    }

    /** Reports a click (analytics, written to the log). */
    public static void report(String event) {
        EventTracker.trackEvent(event);
    }

    /** The level text of an AQI (see getAqiLevelText). */
    public static String getAQIStatus(int aqi) {
        return getAqiLevelText(aqi);
    }

    /** Dark (or light) status-bar icons over the screen. */
    public static void setDarkMode(android.app.Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    /** Runs {@code action} when the back view is clicked. */
    public static void setBackClickListener(View view, Function0<Unit> action) {
        view.setOnClickListener(v -> action.invoke());
    }

    public static void logMessage(String message) {
        android.util.Log.i("StatusBarHelper", message);
    }

    /** Density-independent pixels in pixels of this screen. */
    public static float dpToPx(float dp) {
        return dp * Utils.getApp().getResources().getDisplayMetrics().density;
    }

    /** Smart notify, air: notify when the day's mean AQI is above 100 (polluted); the text is the AQI's description. */
    public static kotlin.Triple<String, Boolean, Integer> createAirTriple(SmartEntity city,
            com.obraren.weather.model.bean.Forecast15DayBean day) {
        return new kotlin.Triple<>(day.aqi.avgDesc, day.aqi.avg > 100, 0xFFFF9800);
    }

    /** Smart notify, rain: notify when the day's weather is rain (rain, shower, storm); the text is the weather. */
    public static kotlin.Triple<String, Boolean, Integer> createRainTriple(SmartEntity city,
            com.obraren.weather.model.bean.Forecast15DayBean day) {
        String type = day.daytimeWeather == null ? "" : day.daytimeWeather.toUpperCase();
        boolean rain = type.contains("RAIN") || type.contains("SHOWER") || type.contains("STORM");
        return new kotlin.Triple<>(day.skyconDesc, rain, 0xFF2196F3);
    }

    /** Smart notify, temperature: notify when the day's high differs by 5 degrees or more from the day before. */
    public static kotlin.Triple<String, Boolean, Integer> createTemperatureTriple(SmartEntity city,
            com.obraren.weather.model.bean.Forecast15DayBean day, com.obraren.weather.model.bean.Forecast15DayBean previous) {
        int change = day.temperature.max - previous.temperature.max;
        return new kotlin.Triple<>((change > 0 ? "+" : "") + change + "°", Math.abs(change) >= 5, 0xFFF44336);
    }

    /** Another name of {@link #setLightStatusBar}. */
    public static void setLightMode(android.app.Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /** Runs {@code action} when the view (if any) is clicked (another form of {@link #setOnClick}). */
    public static void setup(android.view.View view, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        if (view != null) {
            setOnClick(view, action::invoke);
        }
    }

    /** Takes away the floating notice (a loading or a tip). */
    public static void hideLoading() {
        ProgressController.getInstance().dismiss();
    }

    /** Shows a short notice (showTip). */
    public static void applyStatusBar(String text) {
        showTip(text);
    }

    /** Makes the status-bar strip of a page see-through. */
    public static void setTransparent(View view) {
        view.setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }
}
