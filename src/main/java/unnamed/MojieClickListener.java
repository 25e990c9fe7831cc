package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 0 (in the dialog's order) and shows its horoscope. */
public class MojieClickListener extends SignClickListener {
    public MojieClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 0);
    }
}
