package unnamed;

import android.util.Log;

/** Log lines of the image-cache helpers, formatted with String.format when arguments are given. */
public final class Logger {
    private static final String TAG = "Iterators";

    private Logger() {
    }

    public static void log(int priority, Throwable ex, String message, Object... args) {
        String text = args.length > 0 ? String.format(message, args) : message;
        if (ex != null) {
            text = text + '\n' + Log.getStackTraceString(ex);
        }
        Log.println(priority, TAG, text);
    }

    /** A value worth a log line (the voice screen logs the plan it plays). */
    public static void log(Object value) {
        Log.d(TAG, String.valueOf(value));
    }
}
