/*
 * Draws one month page and passes taps on a day to its NCalendar. Unlike the library's
 * BaseCalendar, a ViewPager that swipes between month pages, this stub is a single page that never
 * changes month by swiping.
 */
package com.necer.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for NCalendar 5.x (not on Maven Central): one page of the calendar, a month of six weeks
 * (Sunday first), each day cell drawn by the {@link CalendarPainter}; a tap on a day selects it.
 */
public class BaseCalendar extends View {
    private final NCalendar owner;
    private LocalDate pageDate = new LocalDate();
    private LocalDate selectedDate = new LocalDate();

    BaseCalendar(Context context, NCalendar owner) {
        super(context);
        this.owner = owner;
    }

    /** The days shown: 42 from the Sunday before the month's first day. */
    public List<LocalDate> getDateList() {
        LocalDate first = pageDate.withDayOfMonth(1);
        LocalDate start = first.minusDays(first.getDayOfWeek() % 7);
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }

    public LocalDate getPivotDate() {
        return pageDate;
    }

    void show(LocalDate pageDate, LocalDate selectedDate) {
        this.pageDate = pageDate;
        this.selectedDate = selectedDate;
        invalidate();
    }

    private float rowHeight() {
        return 52 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (6 * rowHeight()));
    }

    /** The day under a point of this page, or null. */
    public LocalDate getDateAt(float x, float y) {
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) (y / rowHeight());
        int index = row * 7 + column;
        List<LocalDate> dates = getDateList();
        return column >= 0 && column < 7 && index >= 0 && index < dates.size() ? dates.get(index) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CalendarPainter painter = owner.getCalendarPainter();
        if (painter == null) {
            return;
        }
        List<LocalDate> selected = Collections.singletonList(selectedDate);
        List<LocalDate> dates = getDateList();
        float cellWidth = getWidth() / 7f;
        LocalDate today = new LocalDate();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            RectF rect = new RectF((i % 7) * cellWidth, (i / 7) * rowHeight(),
                    (i % 7 + 1) * cellWidth, (i / 7 + 1) * rowHeight());
            if (date.equals(today)) {
                painter.onDrawToday(canvas, rect, date, selected);
            } else if (date.getMonthOfYear() == pageDate.getMonthOfYear()) {
                // This stub never calls onDrawDisableDate, so no day is drawn as out of range,
                // while the library uses that method for days outside the date interval set on the
                // calendar.
                painter.onDrawCurrentMonthOrWeek(canvas, rect, date, selected);
            } else {
                painter.onDrawLastOrNextMonth(canvas, rect, date, selected);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            LocalDate date = getDateAt(event.getX(), event.getY());
            if (date != null) {
                owner.onDateClicked(this, date);
            }
        }
        return true;
    }
}
