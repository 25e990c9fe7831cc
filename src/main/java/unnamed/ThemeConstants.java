package unnamed;

/** Theme values of the dimension helpers. */
public final class ThemeConstants {
    public static final float DEFAULT_SCALE = 1f;

    private ThemeConstants() {
    }
}
