package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 1 (in the dialog's order) and shows its horoscope. */
public class ShuipingClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public ShuipingClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 1;
        fragment.loadStarInfo(1);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
