package unnamed;

import android.content.Context;

/** A catch-all helper (text and dimensions); newRequest hands on to the app's network module (ApiRequest). */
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
}
