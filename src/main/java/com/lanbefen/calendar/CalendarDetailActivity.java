/*
 * Fills the day-detail screen from one Date extra. It shows the Gregorian date as year-month-day,
 * then the lunar month and day with the gan-zhi of the year, month and day through one format
 * string. The yi and ji texts come from CalendarDetailViewModel for the same Date.
 */
package com.lanbefen.calendar;

import android.os.Bundle;
import android.widget.TextView;

import com.lanbefen.calendar.viewmodel.CalendarDetailViewModel;
import com.lanbefen.weather.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.quavanix.tools.activity.BaseLoadingActivity;

import java.util.Date;

import unnamed.StringDecoder;

/** The almanac of the day the calendar hands over (a Date extra): its lunar date, gan-zhi, yi and ji. */
public class CalendarDetailActivity extends BaseLoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_detail);
        // The caller must put a Date under this key, because the solar, lunar and view-model calls
        // below all read it.
        Date date = (Date) getIntent().getSerializableExtra(StringDecoder.lookup(""));
        // The lunar date comes from the solar one, so both lines describe the same day.
        Solar solar = Solar.fromDate(date);
        Lunar lunar = solar.getLunar();
        CalendarDetailViewModel viewModel = new CalendarDetailViewModel(this);
        ((TextView) findViewById(R.id.tv_detail_date)).setText(solar.toYmd());
        ((TextView) findViewById(R.id.tv_detail_lunar)).setText(getString(R.string.calendar_detail_lunar,
                lunar.getMonthInChinese(), lunar.getDayInChinese(), lunar.getYearInGanZhi(), lunar.getMonthInGanZhi(), lunar.getDayInGanZhi()));
        ((TextView) findViewById(R.id.tv_detail_yi)).setText(viewModel.getYi(date));
        ((TextView) findViewById(R.id.tv_detail_ji)).setText(viewModel.getJi(date));
    }
}
