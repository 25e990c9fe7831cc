/*
 * Opens the often-weather calendar's sign dialog by making its view visible, then logs an
 * analytics event for the tap.
 */
package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's "set sign" button: opens the sign dialog. */
public class SetStarClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public SetStarClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Visibility is set directly on the fragment's view field; no dialog object is created
        // here.
        fragment.clDialog.setVisibility(View.VISIBLE);
        EventLogger2.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
