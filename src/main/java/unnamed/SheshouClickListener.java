package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 11 (in the dialog's order) and shows its horoscope. */
public class SheshouClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public SheshouClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 11;
        fragment.loadStarInfo(11);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
