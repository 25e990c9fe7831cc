/*
 * Converts a solar date with lunar-java into the calendar library's Lunar entity; toLunar is the
 * same call.
 */
package unnamed;

import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

/** Lunar dates of solar dates (through lunar-java), in the form the calendar cells draw. */
public final class LunarCalendar {

    private LunarCalendar() {
    }

    public static Lunar getLunar(int year, int month, int day) {
        com.nlf.calendar.Lunar source = Solar.fromYmd(year, month, day).getLunar();
        Lunar lunar = new Lunar();
        lunar.lunarYear = source.getYear();
        // A leap month comes back negative: -4 is stored as month 4 with isLeap true.
        lunar.lunarMonth = Math.abs(source.getMonth());
        lunar.isLeap = source.getMonth() < 0;
        lunar.lunarDay = source.getDay();
        lunar.lunarMonthStr = source.getMonthInChinese() + "月";
        lunar.lunarDayStr = source.getDayInChinese();
        // On day 1 the cell draws the month name instead of the day.
        lunar.lunarOnDrawStr = lunar.lunarDay == 1 ? lunar.lunarMonthStr : lunar.lunarDayStr;
        return lunar;
    }

    public static Lunar toLunar(int year, int month, int day) {
        return getLunar(year, month, day);
    }
}
