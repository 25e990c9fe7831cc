package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 8 (in the dialog's order) and shows its horoscope. */
public class ChunvClickListener extends SignClickListener {
    public ChunvClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 8);
    }
}
