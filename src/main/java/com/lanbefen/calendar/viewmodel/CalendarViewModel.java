/*
 * setCalendarBeanLiveData turns a Joda date into a lunar-java Solar and its Lunar. It fills a new
 * CalendarBean with numbers and resource-formatted texts, then publishes it to observers of
 * getCalendarBeanLiveData.
 */
package com.lanbefen.calendar.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanbefen.weather.R;
import com.lanbefen.weather.model.bean.CalendarBean;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

/** The calendar panel's texts for the selected day, computed through lunar-java. */
public class CalendarViewModel extends AndroidViewModel {
    private final MutableLiveData<CalendarBean> calendarBeanLiveData = new MutableLiveData<>();

    public CalendarViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<CalendarBean> getCalendarBeanLiveData() {
        return calendarBeanLiveData;
    }

    public void setCalendarBeanLiveData(LocalDate date) {
        // Joda months are 1-based, like Solar.fromYmd's, so no offset is needed.
        Solar solar = Solar.fromYmd(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        Application app = getApplication();
        CalendarBean bean = new CalendarBean();
        bean.setYear(date.getYear());
        bean.setMonth(date.getMonthOfYear());
        // Each resource string is a format whose placeholders take the lunar-java texts.
        bean.setLunarMonth(app.getString(R.string.calendar_lunar_month, lunar.getMonthInChinese()));
        bean.setLunarDay(lunar.getDayInChinese());
        // This is Joda's ISO week of the weekyear, so 1 January can fall in week 52 or 53 of the
        // year before.
        bean.setWeekOfYear(date.getWeekOfWeekyear());
        bean.setDayWeek(app.getString(R.string.calendar_week_day, solar.getWeekInChinese()));
        // calendar_lunar_year takes two arguments: the ganzhi year and the zodiac animal.
        bean.setLunarYear(app.getString(R.string.calendar_lunar_year, lunar.getYearInGanZhi(), lunar.getYearShengXiao()));
        bean.setMonthInGanZhi(app.getString(R.string.calendar_ganzhi_month, lunar.getMonthInGanZhi()));
        bean.setDayInGanZhi(app.getString(R.string.calendar_ganzhi_day, lunar.getDayInGanZhi()));
        // setValue must be called on the main thread; each call publishes a new bean rather than
        // changing the old one.
        calendarBeanLiveData.setValue(bean);
    }
}
