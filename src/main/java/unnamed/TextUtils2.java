package unnamed;

/** String building helpers, written out from the calls (a decompiled StringBuilder chain each). */
public final class TextUtils2 {

    private TextUtils2() {
    }

    /** Appends the prefix and then the value to the builder; returns what it holds. */
    public static String padLeft(String prefix, StringBuilder builder, String value) {
        return builder.append(prefix).append(value).toString();
    }
}
