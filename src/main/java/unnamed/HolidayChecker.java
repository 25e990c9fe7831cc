package unnamed;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.util.HolidayUtil;

import org.joda.time.LocalDate;

/** Whether a day is a legal day off or a make-up workday (lunar-java's holiday table). */
public final class HolidayChecker {
    public static final HolidayChecker instance = new HolidayChecker();

    private HolidayChecker() {
    }

    public boolean isHoliday(LocalDate date) {
        Holiday holiday = HolidayUtil.getHoliday(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        return holiday != null && !holiday.isWork();
    }

    public boolean isWorkday(LocalDate date) {
        Holiday holiday = HolidayUtil.getHoliday(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        return holiday != null && holiday.isWork();
    }
}
