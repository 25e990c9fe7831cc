/*
 * The library calls the three draw callbacks once per cell, and each passes its date to drawDay
 * with a colour and a selected flag. drawDay paints the optional circle, then the day number, then
 * getDayLabel's text. It sets colour and size on the one shared Paint before each draw, so no cell
 * inherits another's settings. getDayLabel is public and static, so it can be called without a
 * painter.
 */
package com.lanbefen.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.lanbefen.weather.R;
import com.necer.entity.Lunar;
import com.necer.painter.CalendarPainter;
import com.necer.utils.SolarTermUtil;

import org.joda.time.LocalDate;

import java.util.List;

import unnamed.FestivalNames;
import unnamed.LunarCalendar;

/**
 * Draws the calendar's day cells: the day's number and, below it, its festival, else its solar term, else its
 * lunar day; the selected day on a filled circle, today in the tone colour, the other months' days faded.
 */
public class CustomCalendarPainter implements CalendarPainter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int toneColor;
    private final int textColor;
    private final int fadedColor;

    public CustomCalendarPainter(Context context) {
        // density converts dp to px: at density 2 the 16 dp number is drawn 32 px tall.
        density = context.getResources().getDisplayMetrics().density;
        toneColor = ContextCompat.getColor(context, R.color.blue_tone_color);
        textColor = ContextCompat.getColor(context, R.color.calendar_day_text_color);
        fadedColor = ContextCompat.getColor(context, R.color.calendar_day_faded_color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
        drawDay(canvas, rectF, localDate, selectedDateList.contains(localDate), toneColor);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
        drawDay(canvas, rectF, localDate, selectedDateList.contains(localDate), textColor);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
        // Other months' days are never drawn selected, even when the selected list holds them.
        drawDay(canvas, rectF, localDate, false, fadedColor);
    }

    /** The label under a day's number: its festival, else its solar term, else its lunar day. */
    public static String getDayLabel(LocalDate date) {
        int year = date.getYear();
        int month = date.getMonthOfYear();
        int day = date.getDayOfMonth();
        String festival = FestivalNames.solarHoliday(year, month, day);
        if (!festival.isEmpty()) {
            return festival;
        }
        Lunar lunar = LunarCalendar.getLunar(year, month, day);
        LocalDate next = date.plusDays(1);
        // plusDays rolls months and years over, so 31 December passes 1 January of the next year
        // as the second lunar date.
        festival = FestivalNames.lunarHoliday(lunar, LunarCalendar.getLunar(next.getYear(), next.getMonthOfYear(), next.getDayOfMonth()));
        if (!festival.isEmpty()) {
            return festival;
        }
        // The term lookup takes the year plus the day as MMdd, so 5 April gives "0405".
        String solarTerm = SolarTermUtil.getSolatName(year, date.toString("MMdd"));
        return solarTerm.isEmpty() ? lunar.lunarOnDrawStr : solarTerm;
    }

    private void drawDay(Canvas canvas, RectF rect, LocalDate date, boolean selected, int color) {
        if (selected) {
            paint.setColor(toneColor);
            // The radius is half the shorter side less 2 dp: a 100 by 80 px cell at density 2 gets
            // 40 - 4 = 36 px.
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2 - 2 * density, paint);
            // Text on the circle is forced to opaque white, which also replaces today's tone
            // colour.
            color = 0xFFFFFFFF;
        }
        paint.setColor(color);
        paint.setTextSize(16 * density);
        // The number's baseline sits on the cell centre, and the label's baseline sits 14 dp below
        // it.
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY(), paint);
        paint.setTextSize(10 * density);
        canvas.drawText(getDayLabel(date), rect.centerX(), rect.centerY() + 14 * density, paint);
    }
}
