package unnamed;

import com.necer.painter.CalendarPainter;

/** The app's name for the calendar's day painter (the cells of the month and week pages). */
public interface CalendarDayPainter extends CalendarPainter {
}
