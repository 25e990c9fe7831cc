package unnamed;

import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

/** Lunar dates of solar days (NCalendar's lunar utility, computed through lunar-java). */
public final class LunarCalendar {
    private LunarCalendar() {
    }

    public static Lunar getLunar(int year, int month, int day) {
        com.nlf.calendar.Lunar source = Solar.fromYmd(year, month, day).getLunar();
        Lunar lunar = new Lunar();
        lunar.lunarYear = source.getYear();
        lunar.isLeap = source.getMonth() < 0;
        lunar.lunarMonth = Math.abs(source.getMonth());
        lunar.lunarDay = source.getDay();
        lunar.chineseEra = source.getYearInGanZhi();
        lunar.animals = source.getYearShengXiao();
        lunar.lunarYearStr = source.getYearInChinese();
        lunar.lunarMonthStr = source.getMonthInChinese();
        lunar.lunarDayStr = source.getDayInChinese();
        // The first day of a lunar month shows the month's name, the others the day.
        lunar.lunarOnDrawStr = source.getDay() == 1 ? lunar.lunarMonthStr + "月" : lunar.lunarDayStr;
        return lunar;
    }

    public static Lunar toLunar(int year, int month, int day) {
        return getLunar(year, month, day);
    }
}
