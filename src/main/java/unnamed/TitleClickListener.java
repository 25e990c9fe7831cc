/*
 * Each click builds a new date picker that starts on fragment.currentDate and stores it in
 * fragment.timePicker before showing it. The custom layout's buttons reach the picker through that
 * field. When a date is chosen, the builder's callback writes it back to the fragment's
 * currentDate and dateText and redraws the calendar with that text.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.lanbefen.calendar.view.TimePickerBuilder;
import com.obraren.calendar.CalendarFragmentOftenWeather;
import com.obraren.weather.R;

import java.util.Calendar;

/** The often-weather calendar's title: opens the date picker (1901 to 2099, solar or lunar); the chosen day is shown. */
public class TitleClickListener implements View.OnClickListener {
    private final CalendarFragmentOftenWeather fragment;

    public TitleClickListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(fragment.currentDate);
        Calendar start = Calendar.getInstance();
        // Calendar months are zero-based, so (1901, 0, 1) is 1 January and (2099, 11, 31) is 31
        // December. The hour and minute fields keep the current time of day.
        start.set(1901, 0, 1);
        Calendar end = Calendar.getInstance();
        end.set(2099, 11, 31);
        fragment.timePicker = new TimePickerBuilder(fragment.getActivity(), (date, v) -> {
            // currentDate and dateText are set before setCalendarDate, which is given the
            // formatted text, not the Date.
            fragment.currentDate = date;
            fragment.dateText = fragment.formatDate(date);
            fragment.setCalendarDate(fragment.dateText);
        }).setDate(selected)
                .setRangDate(start, end)
                .setLayoutRes(R.layout.layout_timepick, layout -> {
                    // These lambdas read fragment.timePicker only when tapped, by which time
                    // build() has returned and the field holds this picker.
                    layout.findViewById(R.id.tv_solor).setOnClickListener(v -> fragment.timePicker.setLunarCalendar(false));
                    layout.findViewById(R.id.tv_lunar).setOnClickListener(v -> fragment.timePicker.setLunarCalendar(true));
                    layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> fragment.timePicker.dismiss());
                    layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        // Confirm calls returnData before dismiss.
                        fragment.timePicker.returnData();
                        fragment.timePicker.dismiss();
                    });
                })
                .setDecorView((ViewGroup) fragment.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        fragment.timePicker.show();
    }
}
