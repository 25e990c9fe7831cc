package unnamed;

import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

import java.util.List;

/** The holiday names of a day (through lunar-java), "" when it has none. */
public final class FestivalNames {

    private FestivalNames() {
    }

    public static String solarHoliday(int year, int month, int day) {
        return first(Solar.fromYmd(year, month, day).getFestivals());
    }

    /** The lunar holiday of the day; the eve of the new year (除夕) is the day before the first of the first month. */
    public static String lunarHoliday(Lunar lunar, Lunar tomorrow) {
        if (tomorrow.lunarMonth == 1 && tomorrow.lunarDay == 1 && !tomorrow.isLeap) {
            return "除夕";
        }
        if (lunar.isLeap) {
            return "";
        }
        return first(com.nlf.calendar.Lunar.fromYmd(lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay).getFestivals());
    }

    private static String first(List<String> names) {
        return names.isEmpty() ? "" : names.get(0);
    }

    public static String festivalOn(int year, int month, int day) {
        return solarHoliday(year, month, day);
    }

    public static String festivalBetween(Lunar lunar, Lunar nextLunar) {
        return lunarHoliday(lunar, nextLunar);
    }

    /** The legal make-up workdays and days off (yyyy-MM-dd), as far as lunar-java's holiday table reaches. */
    public static final List<String> workdays = new java.util.ArrayList<>();
    public static final List<String> holidays = new java.util.ArrayList<>();

    static {
        for (int year = 1901; year <= 2099; year++) {
            for (com.nlf.calendar.Holiday holiday : com.nlf.calendar.util.HolidayUtil.getHolidays(year)) {
                (holiday.isWork() ? workdays : holidays).add(holiday.getDay());
            }
        }
    }
}
