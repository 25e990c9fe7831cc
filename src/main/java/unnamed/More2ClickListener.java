package unnamed;

import android.view.View;

import com.obraren.calendar.CalendarFragmentOftenWeather;

/** The often-weather calendar's horoscope "more": the sign's page in the web dialog (as on the calendar tab). */
public class More2ClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public More2ClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventReporter.showDialog(fragment.getActivity(), StringDecoder.decode("") + fragment.selectedIndex + StringDecoder.decode(""), true, false, "", true);
    }
}
