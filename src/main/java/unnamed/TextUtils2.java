package unnamed;

import android.content.Context;
import android.util.Log;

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
}
