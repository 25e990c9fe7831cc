package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 1 (in the dialog's order) and shows its horoscope. */
public class ShuipingClickListener extends SignClickListener {
    public ShuipingClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 1);
    }
}
