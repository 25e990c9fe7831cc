package unnamed;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 10 (in the dialog's order) and shows its horoscope. */
public class TianxieClickListener extends SignClickListener {
    public TianxieClickListener(CalendarFragmentOftenWeather fragment) {
        super(fragment, 10);
    }
}
