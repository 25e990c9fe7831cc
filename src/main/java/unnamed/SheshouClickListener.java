package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 11 (in the dialog's order) and shows its horoscope. */
public class SheshouClickListener extends SignClickListener {
    public SheshouClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 11);
    }
}
