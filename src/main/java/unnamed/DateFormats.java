package unnamed;

import com.nlf.calendar.util.SolarUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The calendar's other named days (memorial and awareness days, from lunar-java) by month and day ("M-d"). */
public final class DateFormats {
    public static final SimpleDateFormat formatter = new SimpleDateFormat("M-d", Locale.US);
    public static final Map<String, String> dayNames = new HashMap<>();

    static {
        for (Map.Entry<String, List<String>> entry : SolarUtil.OTHER_FESTIVAL.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                dayNames.put(entry.getKey(), entry.getValue().get(0));
            }
        }
    }

    private DateFormats() {
    }
}
