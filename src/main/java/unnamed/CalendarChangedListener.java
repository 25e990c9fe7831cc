/*
 * Handles each date change of the often-weather calendar: it stores the picked day on the
 * fragment, asks the calendar view model for that day's details, and shows the action icon unless
 * today is picked.
 */
package unnamed;

import android.view.View;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.obraren.calendar.CalendarFragmentOftenWeather;

import org.joda.time.LocalDate;

import java.util.Date;

/** The often-weather calendar's day change: the selected day's details load; "today" shows when another day is picked. */
public class CalendarChangedListener implements OnCalendarChangedListener {
    private final CalendarFragmentOftenWeather fragment;

    public CalendarChangedListener(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
        // This is set before the bean is requested, so an observer reading currentDate when the
        // bean arrives sees the new day.
        fragment.currentDate = localDate.toDate();
        fragment.calendarViewModel.setCalendarBeanLiveData(localDate);
        // The formatted strings are compared, not the Date objects, because toDate gives the day's
        // midnight while new Date() carries the current time.
        boolean today = fragment.formatDate(fragment.currentDate).equals(fragment.formatDate(new Date()));
        fragment.ivActionIcon.setVisibility(today ? View.GONE : View.VISIBLE);
    }
}
