package com.lanbefen.calendar.viewmodel;

import android.content.Context;

import com.nlf.calendar.Solar;

import java.util.Date;
import java.util.List;

/** The almanac of a day: what it is good for (yi) and what to avoid (ji), from lunar-java. */
public class CalendarDetailViewModel {
    public CalendarDetailViewModel(Context context) {
    }

    public String getYi(Date date) {
        return String.join(" ", Solar.fromDate(date).getLunar().getDayYi());
    }

    public String getJi(Date date) {
        return String.join(" ", Solar.fromDate(date).getLunar().getDayJi());
    }
}
