package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 3 (in the dialog's order) and shows its horoscope. */
public class BaiyangClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public BaiyangClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 3;
        fragment.loadStarInfo(3);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
