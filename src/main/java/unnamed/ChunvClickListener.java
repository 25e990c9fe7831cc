package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks sign 8 (in the dialog's order) and shows its horoscope. */
public class ChunvClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public ChunvClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = 8;
        fragment.loadStarInfo(8);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
