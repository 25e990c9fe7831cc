package unnamed;

/** State checks of the collection helpers (Guava's checkState role). */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    /** Fails with the message, its %s filled with the argument, when the state is false. */
    public static void check(boolean state, String template, Object argument) {
        if (!state) {
            throw new IllegalStateException(template.replace("%s", String.valueOf(argument)));
        }
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
