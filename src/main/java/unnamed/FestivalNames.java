package unnamed;

import com.necer.entity.Lunar;

import java.util.List;

/** The festivals of a day (NCalendar's holiday utility, from lunar-java's festival tables). */
public final class FestivalNames {
    private FestivalNames() {
    }

    /** The solar-calendar festival on a day, or "". */
    public static String solarHoliday(int year, int month, int day) {
        return first(com.nlf.calendar.Solar.fromYmd(year, month, day).getFestivals());
    }

    /**
     * The lunar-calendar festival of a lunar day, or "" (lunar-java tells New Year's Eve, the year's last day, by
     * itself; the next day's lunar date is not needed for it).
     */
    public static String lunarHoliday(Lunar lunar, Lunar nextLunar) {
        return first(com.nlf.calendar.Lunar.fromYmd(lunar.lunarYear,
                lunar.isLeap ? -lunar.lunarMonth : lunar.lunarMonth, lunar.lunarDay).getFestivals());
    }

    public static String festivalOn(int year, int month, int day) {
        return solarHoliday(year, month, day);
    }

    public static String festivalBetween(Lunar lunar, Lunar nextLunar) {
        return lunarHoliday(lunar, nextLunar);
    }

    private static String first(List<String> festivals) {
        return festivals.isEmpty() ? "" : festivals.get(0);
    }
}
