package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 6 (in the dialog's order) and shows its horoscope. */
public class JuxieClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public JuxieClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 6;
        fragment.loadStarInfo(6);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
