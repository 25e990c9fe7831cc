package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 2 (in the dialog's order) and shows its horoscope. */
public class ShuangyuClickListener extends SignClickListener {
    public ShuangyuClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 2);
    }
}
