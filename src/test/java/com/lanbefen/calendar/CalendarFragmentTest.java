/*
 * Drives the calendar tab inside a bare FragmentActivity under Robolectric and checks what it
 * shows. It covers the lunar details and yi/ji for a chosen day, the next four festivals, solar
 * terms fetched from a local test backend, the almanac and horoscope screens it opens, and its ad
 * area after removal. Every test starts from showTab, which builds the tab through its ARouter
 * route, attaches it and drains the main looper. tapDay turns a date into a touch on the month
 * grid. The one test that uses a backend keeps it in a field so the @After method can stop it.
 */
package com.lanbefen.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbefen.weather.R;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import backend.LocalBackend;
import backend.TestBackend;

/** The calendar tab (/calendar/CalendarFragment), a tab page hosted here in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    /**
     * Null unless a test starts a backend; only the solar-terms test sets it, which is why
     * teardown checks for null.
     */
    private LocalBackend backend;

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    /**
     * Set by showTab so tests can reach the fragment manager of the activity hosting the tab.
     */
    private FragmentActivity host;

    private View showTab() {
        // For a fragment route, ARouter's navigation() returns a new fragment instance instead of
        // starting an activity.
        Fragment tab = (Fragment) ARouter.getInstance().build("/calendar/CalendarFragment").navigation();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        // The theme is applied before the fragment is added, so the tab's views inflate with the
        // app theme's attributes.
        host.setTheme(R.style.AppTheme);
        // commitNow runs the transaction synchronously, so the view exists when it returns. Idling
        // the main looper then runs anything the fragment posted while it was being created.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab.requireView();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * has that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a day of the month page the calendar shows. */
    private static void tapDay(Miui9Calendar calendar, LocalDate date) {
        // getDateList holds the page's dates row by row, seven per row. indexOf returns -1 for a
        // date not on the page, and that gives a negative x.
        BaseCalendar page = calendar.getMonthCalendar();
        int index = page.getDateList().indexOf(date);
        // Index to cell centre: the column is index % 7 and the row is index / 7, over a grid
        // taken as six rows high. For index 30 that is column 2 and row 4, so x is 2.5 × width / 7
        // and y is 4.5 × height / 6.
        float x = (index % 7 + 0.5f) * page.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * page.getHeight() / 6f;
        // Both events share one timestamp and one point, so they read as a single tap with no
        // movement.
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the selection callbacks posted to the main looper before the caller reads any
        // label.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTabLeftAtOnceOpensNoAdAreaOnItsOldView() {
        View root = showTab();
        Fragment tab = host.getSupportFragmentManager().getFragments().get(0);
        // Marks the tab visible and removes it straight after. Any work started by the visibility
        // change then meets a fragment that is already gone, and the kept root view is checked to
        // see that its ad container stayed GONE.
        tab.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.fl_ad01_container).getVisibility());
    }

    @Test
    public void selectedDayShowsItsLunarDetailsAndYiJi() {
        View root = showTab();
        Miui9Calendar calendar = root.findViewById(R.id.calendarLayout);
        // jumpDate takes a yyyy-MM-dd string, and the labels are read after idling because
        // selection updates are posted.
        calendar.jumpDate("2025-01-29");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正月初一", text(root, R.id.tv_lunardate));
        assertEquals("乙巳蛇年", text(root, R.id.text_nongli_year));
        assertEquals("星期三", text(root, R.id.text_weeek_day));

        // the day before is still the old lunar year; its yi/ji are that day's, not the one selected before
        tapDay(calendar, new LocalDate(2025, 1, 28));
        // After tapping January 28, every field must have moved to that day, down to the ganzhi
        // month and day.
        assertEquals("腊月廿九", text(root, R.id.tv_lunardate));
        assertEquals("甲辰龙年", text(root, R.id.text_nongli_year));
        assertEquals("丁丑月", text(root, R.id.text_nongli_month));
        assertEquals("丁酉日", text(root, R.id.text_nongli_day));
        // The expected yi/ji come from the same lunar library, joined with single spaces, so the
        // panel must render them in that exact form.
        Lunar lunar = Solar.fromYmd(2025, 1, 28).getLunar();
        assertEquals(String.join(" ", lunar.getDayYi()), text(root, R.id.tv_yi));
        assertEquals(String.join(" ", lunar.getDayJi()), text(root, R.id.tv_ji));
    }

    @Test
    public void nextFourHolidaysAreTheFestivalsAheadInOrder() {
        View root = showTab();
        // The days-left values must strictly increase across the four slots and start above zero.
        // So no festival repeats and today is never listed.
        long previous = 0;
        int[] names = {R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4};
        int[] lefts = {R.id.tv_left_day1, R.id.tv_left_day2, R.id.tv_left_day3, R.id.tv_left_day4};
        for (int i = 0; i < 4; i++) {
            long daysLeft = Long.parseLong(text(root, lefts[i]));
            assertTrue(daysLeft > previous);
            previous = daysLeft;
            // Rebuilds each festival's date by stepping daysLeft days forward from today's Solar
            // date. The expected festivals therefore depend on the day the test runs.
            Solar day = Solar.fromYmd(LocalDate.now().getYear(), LocalDate.now().getMonthOfYear(), LocalDate.now().getDayOfMonth()).next((int) daysLeft);
            java.util.List<String> festivals = new java.util.ArrayList<>(day.getFestivals());
            // Solar and lunar festivals of that day both count. name::startsWith lets the shown
            // name carry extra text after a library festival name.
            festivals.addAll(day.getLunar().getFestivals());
            String name = text(root, names[i]);
            assertTrue(name + " on " + day, festivals.stream().anyMatch(name::startsWith));
        }
    }

    @Test
    public void servedSolarTermsShowInTheTabAndTheirList() throws Exception {
        // Three solar terms are served as JSON with desc, dayStr and daysRemaining. The tab fills
        // tv_solarTerms1 only once the request answers, hence the await.
        backend = TestBackend.start();
        backend.serve("[{\"desc\":\"冬至\",\"dayStr\":\"2026-12-21\",\"daysRemaining\":\"5\"},"
                + "{\"desc\":\"小寒\",\"dayStr\":\"2027-01-05\",\"daysRemaining\":\"20\"},"
                + "{\"desc\":\"大寒\",\"dayStr\":\"2027-01-20\",\"daysRemaining\":\"35\"}]");
        View root = showTab();
        TestBackend.await(() -> text(root, R.id.tv_solarTerms1).length() > 0);
        assertEquals("冬至", text(root, R.id.tv_solarTerms1));

        // "more" opens the list of the served solar terms
        root.findViewById(R.id.ll_more).performClick();
        // Under Robolectric the click only records the started Intent. The list activity is built
        // from that Intent by hand so it gets whatever extras the tab put in.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        View list = Robolectric.buildActivity(SolarTermsActivity.class, intent).setup().get().getWindow().getDecorView();
        TestBackend.await(() -> text(list, R.id.tv_solar_terms_list).length() > 0);
        // Each served term becomes one line of desc, dayStr and daysRemaining separated by spaces,
        // and every line ends in a newline.
        assertEquals("冬至 2026-12-21 5\n小寒 2027-01-05 20\n大寒 2027-01-20 35\n", text(list, R.id.tv_solar_terms_list));
    }

    @Test
    public void yiJiPanelOpensTheSelectedDaysAlmanac() {
        View root = showTab();
        Miui9Calendar calendar = root.findViewById(R.id.calendarLayout);
        // 2025-10-01 is selected before the yi/ji panel is clicked, so the started Intent carries
        // that day.
        calendar.jumpDate("2025-10-01");
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.ll_yiji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalendarDetailActivity.class.getName(), intent.getComponent().getClassName());

        View detail = Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("2025-10-01", text(detail, R.id.tv_detail_date));
        // The date travels as a Serializable java.util.Date extra, and the expected yi text is
        // rebuilt from it with the lunar library.
        Date date = (Date) intent.getSerializableExtra("");
        assertEquals(String.join(" ", Solar.fromDate(date).getLunar().getDayYi()), text(detail, R.id.tv_detail_yi));
    }

    /** The horoscope's page opens full screen in a dialog that only its close button ends. */
    @Test
    public void horoscopePageDialogCanBeClosed() {
        View root = showTab();
        root.findViewById(R.id.ll_more2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A window width of MATCH_PARENT is what makes the dialog full screen. The negative button
        // is the close button checked here.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        View close = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
