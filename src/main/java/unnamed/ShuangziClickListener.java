package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 5 (in the dialog's order) and shows its horoscope. */
public class ShuangziClickListener extends SignClickListener {
    public ShuangziClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 5);
    }
}
