package unnamed;

/** The theme id that the drawable helper notes before loading (no theme is set: 0). */
public final class ResourceConfig {
    public static int applicationContext;

    private ResourceConfig() {
    }
}
