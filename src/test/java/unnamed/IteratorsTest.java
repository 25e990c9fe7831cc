package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.necer.entity.CalendarDate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class IteratorsTest {

    /**
     * The install channel: the JSON under id 0x71777777 in the installed APK's signing block (before the central
     * directory that the end record points at); an APK with no signing block has none.
     */
    @Test
    public void theChannelIsReadFromTheInstalledApksSigningBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] value = "{\"channel\":\"store7\",\"batch\":\"2\"}".getBytes(StandardCharsets.UTF_8);
        int blockSize = 8 + 4 + value.length + 24;
        ByteBuffer apk = ByteBuffer.allocate(16 + 8 + blockSize + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.put(new byte[16]);                                   // the entries
        apk.putLong(blockSize).putLong(4 + value.length).putInt(0x71777777).put(value);
        apk.putLong(blockSize).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        int centralDirectory = apk.position();
        apk.putInt(0x06054b50).put(new byte[12]).putInt(centralDirectory).putShort((short) 0);
        File file = File.createTempFile("app", ".apk");
        Files.write(file.toPath(), apk.array());
        app.getApplicationInfo().sourceDir = file.getPath();
        assertEquals("store7", AppInfoUtils.getChannelName(app));

        Files.write(file.toPath(), new byte[64]);
        assertEquals("", AppInfoUtils.getChannelName(app));
    }

    /** The calendar painter's label of a day: lunar holiday, else solar term, else solar holiday, else the lunar day. */
    @Test
    public void calendarDatesCarryTheirLunarLabels() {
        CalendarDate newYear = Iterators.toCalendarDate(new LocalDate(2024, 2, 10));
        assertEquals("春节", newYear.lunarHoliday);
        assertEquals("正月", newYear.lunar.lunarOnDrawStr);

        // the eve is found from the next day, the first of the first month (2024's twelfth month has 29 days)
        assertEquals("除夕", Iterators.toCalendarDate(new LocalDate(2024, 2, 9)).lunarHoliday);
        assertEquals("初二", Iterators.toCalendarDate(new LocalDate(2024, 2, 11)).lunar.lunarOnDrawStr);

        CalendarDate qingming = Iterators.toCalendarDate(new LocalDate(2024, 4, 4));
        assertEquals("清明", qingming.solarTerm);
        assertEquals("", qingming.lunarHoliday);
        assertEquals("", Iterators.toCalendarDate(new LocalDate(2024, 4, 5)).solarTerm);

        assertEquals("国庆节", Iterators.toCalendarDate(new LocalDate(2024, 10, 1)).solarHoliday);
    }

    /** The file list draws behind a transparent status bar with dark icons, and sizes its fake bar to it. */
    @Test
    public void fileListStatusBarAndPageShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Iterators.setStatusBarTheme(activity, false);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        int drawBehind = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        assertEquals(drawBehind | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, flags);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);

        // light text: no dark icons
        Iterators.setStatusBarTheme(activity, true);
        assertEquals(drawBehind, activity.getWindow().getDecorView().getSystemUiVisibility());

        int expected = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(expected > 0);
        assertEquals(expected, Iterators.getStatusBarHeight(activity.getResources()));

        Iterators.trackPageShow("大文件_列表");
        assertEquals("page_show", SensorsDataAPI.sharedInstance().lastEventName);
        assertEquals("大文件_列表", SensorsDataAPI.sharedInstance().lastProperties.optString("page_name"));
    }

    /** The often-weather calendar listens to a panel's clicks through this stream. */
    @Test
    public void clickStreamEmitsEachClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View panel = new View(activity);
        List<Object> clicks = new ArrayList<>();
        Disposable subscription = Iterators.clicks(panel).subscribe(clicks::add);
        panel.performClick();
        panel.performClick();
        assertEquals(2, clicks.size());
        subscription.dispose();
        panel.performClick();
        assertEquals(2, clicks.size());
    }
}
