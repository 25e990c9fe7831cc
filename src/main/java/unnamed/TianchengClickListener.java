package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 9 (in the dialog's order) and shows its horoscope. */
public class TianchengClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public TianchengClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 9;
        fragment.loadStarInfo(9);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
