package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 7 (in the dialog's order) and shows its horoscope. */
public class ShiziClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public ShiziClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 7;
        fragment.loadStarInfo(7);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
