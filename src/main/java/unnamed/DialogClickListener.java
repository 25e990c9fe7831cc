package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** A tap on the sign dialog's backdrop closes it. */
public class DialogClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public DialogClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.clDialog.setVisibility(View.GONE);
    }
}
