package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 10 (in the dialog's order) and shows its horoscope. */
public class TianxieClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public TianxieClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 10;
        fragment.loadStarInfo(10);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
