package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 5 (in the dialog's order) and shows its horoscope. */
public class ShuangziClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public ShuangziClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 5;
        fragment.loadStarInfo(5);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
