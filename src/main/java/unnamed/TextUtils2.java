package unnamed;

import android.util.Log;

/** String building helpers, written out from the calls (a decompiled StringBuilder chain each). */
public final class TextUtils2 {

    private TextUtils2() {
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
