package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar 5.x (not on Maven Central): a month page over one child view (the content below the
 * calendar, the only child the layout may give it). It keeps the selected day, draws its
 * pages through the {@link CalendarPainter} and tells the {@link OnCalendarChangedListener} of each change.
 */
public class NCalendar extends LinearLayout {
    private final BaseCalendar monthCalendar;
    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private LocalDate selectedDate = new LocalDate();

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthCalendar = new BaseCalendar(context, this);
        showSelected();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 1) {
            throw new IllegalStateException("NCalendar needs exactly one child view");
        }
        addView(monthCalendar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        monthCalendar.invalidate();
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    /** Sets the listener; like the library it is first told of the initial date once the view is running. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
        post(() -> notifyChanged(DateChangeBehavior.INITIALIZE));
    }

    /** Selects the day given as "yyyy-MM-dd" and shows its page. */
    public void jumpDate(String formatDate) {
        LocalDate date;
        try {
            date = new LocalDate(formatDate);
        } catch (Exception e) {
            throw new IllegalArgumentException("jumpDate needs a date such as 2018-01-01, not \"" + formatDate + "\"");
        }
        select(date, DateChangeBehavior.API);
    }

    public BaseCalendar getMonthCalendar() {
        return monthCalendar;
    }

    void onDateClicked(BaseCalendar page, LocalDate date) {
        boolean otherPage = !page.getDateList().contains(date)
                || (date.getMonthOfYear() != page.getPivotDate().getMonthOfYear());
        select(date, otherPage ? DateChangeBehavior.CLICK_PAGE : DateChangeBehavior.CLICK);
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selectedDate = date;
        showSelected();
        notifyChanged(behavior);
    }

    private void showSelected() {
        monthCalendar.show(selectedDate, selectedDate);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(monthCalendar, selectedDate.getYear(),
                    selectedDate.getMonthOfYear(), selectedDate, behavior);
        }
    }
}
