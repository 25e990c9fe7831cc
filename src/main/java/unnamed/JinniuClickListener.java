package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 4 (in the dialog's order) and shows its horoscope. */
public class JinniuClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public JinniuClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 4;
        fragment.loadStarInfo(4);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
