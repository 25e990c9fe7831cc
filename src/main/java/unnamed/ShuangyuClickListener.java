package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 2 (in the dialog's order) and shows its horoscope. */
public class ShuangyuClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public ShuangyuClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 2;
        fragment.loadStarInfo(2);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
