package unnamed;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

/** The calendar screens' listener of the calendar view's date changes, under the screens' own method name. */
public abstract class CalendarChangeListener implements OnCalendarChangedListener {
    public abstract void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior);

    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
        onCalendarChanged(baseCalendar, year, month, localDate, behavior);
    }
}
