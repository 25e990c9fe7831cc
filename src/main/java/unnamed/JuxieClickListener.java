package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 6 (in the dialog's order) and shows its horoscope. */
public class JuxieClickListener extends SignClickListener {
    public JuxieClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 6);
    }
}
