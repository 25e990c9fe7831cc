package unnamed;

import android.content.Context;
import android.util.Log;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tools.bean.W40SubResponseBean;

import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A catch-all helper (text, string building and dimensions); newRequest hands on to the app's network module (ApiRequest). */
public class TextUtils2 {

    /**
     * Whether {@code value} contains {@code other} (Kotlin's CharSequence.contains with its default arguments, as a
     * decompiler wrote it: {@code text} and {@code name} are the checked expression and its name).
     */
    public static boolean containsText(String other, String text, String name, String value, boolean ignoreCase, int mask) {
        if (value == null) return false;
        return ignoreCase ? value.toLowerCase().contains(other.toLowerCase()) : value.contains(other);
    }

    /** A request of the network module to the given address. */
    public static ApiRequest newRequest(String url) {
        return new ApiRequest(url);
    }

    public static int dimenAsInt(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static float dimenAsFloat(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Appends the prefix and then the value to the builder; returns what it holds. */
    public static String padLeft(String prefix, StringBuilder builder, String value) {
        return builder.append(prefix).append(value).toString();
    }

    public static String concat(String text, long value) {
        return text + value;
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static StringBuilder concatBuilder(String text, long value, String more) {
        return new StringBuilder().append(text).append(value).append(more);
    }

    public static String concatRange(String text, int first, String middle, int second) {
        return text + first + middle + second;
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Logs the three parts as one message under the tag. */
    public static void log(String tag, String first, String second, String third) {
        Log.i(tag, first + second + third);
    }

    /** Whole degrees of a number text ("23", "23.6"); 0 when it is none. */
    public static int parseIntValue(String value) {
        try {
            return (int) Math.round(Double.parseDouble(value.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    /** Opens the city choice (its route is a hidden string). */
    public static void navigate(String name, ARouter router) {
        router.build(StringDecoder.decode("")).navigation();
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** An iterator over the list (none for null). */
    public static <T> Iterator<T> iteratorOf(String name, List<T> list) {
        return list == null ? Collections.<T>emptyIterator() : list.iterator();
    }

    /** Sets the field of the calendar to the number text (unchanged when it is none). */
    public static void setTimeField(String value, Calendar calendar, int field, int unused, int radix) {
        try {
            calendar.set(field, Integer.parseInt(value.trim(), radix));
        } catch (Exception ignored) {
        }
    }

    /** Adds the city parameter to the request; returns the key of the first date. */
    public static String appendParams(ApiRequest request, String key, Object defaultValue, String prefix,
                                      String cityName, String suffix) {
        request.addParam(key, cityName == null ? defaultValue : prefix + cityName + suffix);
        return StringDecoder.decode("");
    }

    /** The day's weather type of a 40-day forecast day. */
    public static String pickDayWeather(String name, String type, W40SubResponseBean bean) {
        return type;
    }

    public static String pickNightWeather(String name, String type, W40SubResponseBean bean) {
        return type;
    }

    /** A temperature text ("23.5") as a number; 0 when it is none. */
    public static double parseTemperature(String name, String value, String fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Shows the value with its unit in the view. */
    public static void appendTemperature(StringBuilder builder, int value, char unit, TextView view) {
        view.setText(builder.append(value).append(unit).toString());
    }

    public static long checkedTimeMillis(String name, String value) {
        return System.currentTimeMillis();
    }

    /** The same check as containsText, under the other name the code calls it by. */
    public static boolean isSame(String other, String text, String name, String value, boolean ignoreCase, int mask) {
        return containsText(other, text, name, value, ignoreCase, mask);
    }

    /** Gives the scale paint its line width and returns a new paint for the mercury. */
    public static android.graphics.Paint applyShadowPaint(android.graphics.Paint scalePaint, float lineWidth) {
        scalePaint.setStrokeWidth(lineWidth);
        return new android.graphics.Paint();
    }

    public static StringBuilder newBuilder(char first) {
        return new StringBuilder().append(first);
    }

    /** Paints in the colour that the text names ({@code #RRGGBB} or a colour name). */
    public static void applyPaint(String color, android.graphics.Paint paint) {
        paint.setColor(android.graphics.Color.parseColor(color));
    }

    /** Sets a parameter of the ad SDK's requests (the SDK's own parameters; no ad service here). */
    public static void addParams(String key, String value, String scope) {
        PrefsStore.putString(scope + key, value);
    }

    /** The layout inflater of the parent's context (the first argument is a hidden tag). */
    public static android.view.LayoutInflater inflater(String tag, android.view.ViewGroup parent) {
        return android.view.LayoutInflater.from(parent.getContext());
    }
}
