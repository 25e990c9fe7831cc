package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 7 (in the dialog's order) and shows its horoscope. */
public class ShiziClickListener extends SignClickListener {
    public ShiziClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 7);
    }
}
