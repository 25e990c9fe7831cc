package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 0 (in the dialog's order) and shows its horoscope. */
public class MojieClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public MojieClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 0;
        fragment.loadStarInfo(0);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
