/*
 * Fills the often-weather calendar's lunar and ganzhi labels from each CalendarBean it observes.
 * The lunar date label joins the month and day text with no separator.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lanbefen.weather.model.bean.CalendarBean;
import com.obraren.calendar.CalendarFragmentOftenWeather;

/** Shows the selected day's lunar details and its yi/ji on the often-weather calendar. */
public class CalendarBeanObserver implements Observer<CalendarBean> {
    private final CalendarFragmentOftenWeather fragment;

    public CalendarBeanObserver(CalendarFragmentOftenWeather fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CalendarBean bean) {
        fragment.tvLunarDate.setText(bean.getLunarMonth() + bean.getLunarDay());
        fragment.tvNongliYear.setText(bean.getLunarYear());
        fragment.tvNongliMonth.setText(bean.getMonthInGanZhi());
        fragment.tvNongliDay.setText(bean.getDayInGanZhi());
        // Yi and ji come from the detail view model for fragment.currentDate, not from the bean,
        // so that field must already hold the shown day.
        fragment.tvYi.setText(fragment.detailViewModel.getYi(fragment.currentDate));
        fragment.tvJi.setText(fragment.detailViewModel.getJi(fragment.currentDate));
    }
}
