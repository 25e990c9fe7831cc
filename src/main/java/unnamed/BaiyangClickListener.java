package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 3 (in the dialog's order) and shows its horoscope. */
public class BaiyangClickListener extends SignClickListener {
    public BaiyangClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 3);
    }
}
