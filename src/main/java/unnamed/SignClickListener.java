package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's sign dialog: picks one sign (its index in the dialog's order) and shows its horoscope. */
public class SignClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;
    private final int index;

    public SignClickListener(CalendarFragmentOftenWeather fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = index;
        fragment.loadStarInfo(index);
        fragment.clDialog.setVisibility(View.GONE);
    }
}
