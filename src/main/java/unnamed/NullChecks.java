package unnamed;

/** Null checks of arguments (Kotlin's parameter checks, in Java). */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Reports an event of the given screen to analytics. */
    public static void recordEvent(android.app.Activity activity, String event) {
        EventTracker.trackEvent(activity.getClass().getSimpleName(), event);
    }
}
