/*
 * Hides the calendar fragment's clDialog view as GONE, so it also gives up its layout space and
 * nothing else on the fragment changes.
 */
package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The sign dialog's close button. */
public class CloseClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public CloseClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.clDialog.setVisibility(View.GONE);
    }
}
