/*
 * Setters store into package-visible fields that TimePickerView's constructor reads directly, and
 * each setter returns the builder so calls chain; build passes this builder to a new view. Fields
 * that are not set keep the defaults below. The view inflates layoutRes against decorView, and
 * show adds its root to decorView, so both must be set before build and show.
 */
package com.lanbefen.calendar.view;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

import unnamed.CustomLayoutListener;
import unnamed.TimeSelectChangeListener;
import unnamed.TimeSelectListener;

/** Sets up the app's date picker (year, month and day wheels, solar or lunar) and builds it. */
public class TimePickerBuilder {
    final Context context;
    final TimeSelectListener timeSelectListener;
    TimeSelectChangeListener timeSelectChangeListener;
    /**
     * Defaults to the moment the builder is created.
     */
    Calendar date = Calendar.getInstance();
    /**
     * Null bounds make the year wheel fall back to 1901 or 2099, and only the years of these dates
     * are applied.
     */
    Calendar startDate;
    Calendar endDate;
    int layoutRes;
    CustomLayoutListener customLayoutListener;
    ViewGroup decorView;
    float lineSpacingMultiplier = 1.6f;
    /**
     * Boxed so that null can mean no colour, leaving the layout's own background.
     */
    Integer bgColor;
    boolean outSideCancelable = true;
    int contentTextSize = 18;
    boolean[] type = {true, true, true, false, false, false};
    boolean centerLabel = true;

    /**
     * returnData calls the select listener with no null check, so it must not be null.
     */
    public TimePickerBuilder(Context context, TimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(TimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * The listener runs once with the inflated root, after the wheels already show the start date.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        this.layoutRes = layoutRes;
        this.customLayoutListener = listener;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
