/*
 * The constructor inflates the layout, bounds the year wheel, hooks one change listener to all
 * three wheels and shows the builder's date. Every wheel value is a 1-based position. In lunar
 * mode the month value indexes lunarMonths; otherwise it is the month itself. Refills run top-down
 * through fillWheels, year before month before day, because each refill reads the wheel above it.
 * show and dismiss add the root to the builder's decor view and remove it.
 */
package com.lanbefen.calendar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.lanbefen.weather.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The app's date picker: year, month and day wheels over the screen's content, solar or lunar (the lunar months
 * of a year include its leap month). Each turn tells the change listener; returnData() hands the chosen day to
 * the select listener.
 */
public class TimePickerView {
    private final TimePickerBuilder builder;
    private final View root;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private boolean lunarCalendar;
    /** The lunar months of the shown year, in order (a leap month as a negative number). */
    private final List<Integer> lunarMonths = new ArrayList<>();

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        root = LayoutInflater.from(builder.context).inflate(builder.layoutRes, builder.decorView, false);
        if (builder.bgColor != null) {
            root.setBackgroundColor(builder.bgColor);
        }
        yearWheel = root.findViewById(R.id.wheel_year);
        monthWheel = root.findViewById(R.id.wheel_month);
        dayWheel = root.findViewById(R.id.wheel_day);
        // Only the bounds' years are used; without bounds the wheel spans 1901 to 2099.
        yearWheel.setMinValue(builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1901);
        yearWheel.setMaxValue(builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2099);
        NumberPicker.OnValueChangeListener onTurn = (picker, oldValue, newValue) -> {
            // A year turn refills months and days, a month turn refills only days, and a day turn
            // refills neither. Going from January to February 2023 cuts the day wheel to 28, so
            // day 31 becomes 28.
            fillWheels(picker == yearWheel, picker != dayWheel);
            if (builder.timeSelectChangeListener != null) {
                builder.timeSelectChangeListener.onTimeSelectChanged(getDate());
            }
        };
        yearWheel.setOnValueChangedListener(onTurn);
        monthWheel.setOnValueChangedListener(onTurn);
        dayWheel.setOnValueChangedListener(onTurn);
        // This runs before the custom layout listener, so setupLayout sees wheels that already
        // hold the date.
        showDate(Solar.fromCalendar(builder.date));
        if (builder.customLayoutListener != null) {
            builder.customLayoutListener.setupLayout(root);
        }
    }

    public void show() {
        // The parent check keeps a repeated show from adding the root a second time, which addView
        // would reject with IllegalStateException.
        if (root.getParent() == null) {
            builder.decorView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        builder.decorView.removeView(root);
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    /** Hands the chosen day to the select listener. */
    public void returnData() {
        builder.timeSelectListener.onTimeSelect(getDate(), root);
    }

    /** Turns the wheels to the lunar (or back to the solar) calendar, keeping the chosen day. */
    public void setLunarCalendar(boolean lunar) {
        // The date is read before the flag changes, because getDate interprets the wheels by the
        // current mode.
        Solar chosen = Solar.fromDate(getDate());
        lunarCalendar = lunar;
        showDate(chosen);
    }

    public boolean isLunarCalendar() {
        return lunarCalendar;
    }

    /** The chosen day, as a solar date. */
    public Date getDate() {
        int year = yearWheel.getValue();
        // In a year whose leap month follows month 4, lunarMonths is 1, 2, 3, 4, -4, 5 and so on,
        // so month position 5 passes -4.
        Solar solar = lunarCalendar
                ? Lunar.fromYmd(year, lunarMonths.get(monthWheel.getValue() - 1), dayWheel.getValue()).getSolar()
                : Solar.fromYmd(year, monthWheel.getValue(), dayWheel.getValue());
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the hour, minute, second and millisecond, so the Date is midnight in the
        // default time zone.
        calendar.clear();
        calendar.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        return calendar.getTime();
    }

    private void showDate(Solar solar) {
        if (lunarCalendar) {
            Lunar lunar = solar.getLunar();
            yearWheel.setValue(lunar.getYear());
            // Each fill must follow setting the wheel above it, since fillWheels reads the year
            // and month wheels.
            fillWheels(true, true);
            monthWheel.setValue(lunarMonths.indexOf(lunar.getMonth()) + 1);
            fillWheels(false, true);
            dayWheel.setValue(lunar.getDay());
        } else {
            yearWheel.setValue(solar.getYear());
            fillWheels(true, true);
            monthWheel.setValue(solar.getMonth());
            fillWheels(false, true);
            dayWheel.setValue(solar.getDay());
        }
    }

    /** Refills the month wheel (after a year turn) and the day wheel (after a year or month turn). */
    private void fillWheels(boolean months, boolean days) {
        int year = yearWheel.getValue();
        if (months) {
            lunarMonths.clear();
            List<String> names = new ArrayList<>();
            if (lunarCalendar) {
                // A year with a leap month yields 13 entries, so the month wheel can reach 13.
                for (LunarMonth month : LunarYear.fromYear(year).getMonthsInYear()) {
                    lunarMonths.add(month.getMonth());
                    names.add(Lunar.fromYmd(year, month.getMonth(), 1).getMonthInChinese());
                }
            } else {
                for (int month = 1; month <= 12; month++) {
                    names.add(String.valueOf(month));
                }
            }
            setValues(monthWheel, names);
        }
        if (days) {
            List<String> names = new ArrayList<>();
            if (lunarCalendar) {
                // lunarMonths must already be filled for this year, or the lookup reads another
                // year's list or goes out of range.
                int month = lunarMonths.get(monthWheel.getValue() - 1);
                int count = LunarMonth.fromYm(year, month).getDayCount();
                for (int day = 1; day <= count; day++) {
                    names.add(Lunar.fromYmd(year, month, day).getDayInChinese());
                }
            } else {
                Calendar first = Calendar.getInstance();
                first.clear();
                // The wheel is 1-based while Calendar months are 0-based; for February 2024,
                // getActualMaximum gives 29.
                first.set(year, monthWheel.getValue() - 1, 1);
                int count = first.getActualMaximum(Calendar.DAY_OF_MONTH);
                for (int day = 1; day <= count; day++) {
                    names.add(String.valueOf(day));
                }
            }
            setValues(dayWheel, names);
        }
    }

    private static void setValues(NumberPicker wheel, List<String> names) {
        // The old position is clamped to the new size: day 31 becomes 30 on a 30-entry list.
        // Math.max keeps the value at least 1 on a wheel still at 0.
        int value = Math.min(wheel.getValue(), names.size());
        // Displayed values are dropped before min and max change, so the old labels are never
        // matched against the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(1);
        wheel.setMaxValue(names.size());
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(Math.max(value, 1));
    }
}
