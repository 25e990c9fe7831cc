package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 9 (in the dialog's order) and shows its horoscope. */
public class TianchengClickListener extends SignClickListener {
    public TianchengClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 9);
    }
}
