package unnamed;

/** The sign the horoscope card shows: an index into the sign table. */
public class ZodiacState {
    public static int selectedIndex;
}
