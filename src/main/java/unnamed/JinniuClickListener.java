package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 4 (in the dialog's order) and shows its horoscope. */
public class JinniuClickListener extends SignClickListener {
    public JinniuClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 4);
    }
}
