/*
 * Binds to one calendar fragment and, on each click, starts the solar-terms screen from it.
 */
package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's "more solar terms": opens the solar-term list. */
public class MoreClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public MoreClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Needs the fragment attached, because both the intent's context and startActivity go
        // through its activity.
        fragment.startActivity(new android.content.Intent(fragment.getActivity(), com.lanbefen.calendar.SolarTermsActivity.class));
    }
}
