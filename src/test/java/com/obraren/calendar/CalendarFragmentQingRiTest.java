package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.obraren.calendar.adapter.QingRiCalendarAdapter;
import com.obraren.calendar.holder.QingRiShiChenCardHolder;
import com.obraren.calendar.view.ShichenView;
import com.lanbefen.weather.R;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.TimeZone;

import unnamed.DateChangeListener;
import unnamed.HolidayChecker;

/**
 * The QingRi calendar (/calendar/CalendarActivity). Its painter parses hidden (empty) colours in its fields, so the
 * page stops when it makes the painter; its card list and the shichen card run, and are tested here.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentQingRiTest {

    private static String join(java.util.List<String> words) {
        StringBuilder sb = new StringBuilder();
        for (String w : words) sb.append(w).append("  ");
        return sb.toString();
    }

    private TimeZone zone;

    /** lunar-java reads a Date in China's time; the day picked is midnight on the device's clock: run in China's. */
    @Before
    public void chinaTime() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void calendarScreenListsItsCardsThenStopsAtThePaintersHiddenColours() {
        ActivityController<CalendarActivity> controller = Robolectric.buildActivity(CalendarActivity.class);
        try {
            controller.setup();
            throw new AssertionError("the painter's colours are hidden strings");
        } catch (RuntimeException e) {
            assertTrue(java.util.Arrays.toString(e.getStackTrace()).contains("parseColor"));
        }
        CalendarFragmentQingRi page = (CalendarFragmentQingRi) controller.get().getSupportFragmentManager().getFragments().get(0);
        // not a debug build and the ad flag off: shichen card, 6604, 6603, the list's end; no ad card (29)
        assertEquals(java.util.Arrays.asList(6602, 6604, 6603, 10000), page.getAdapter().getItems());
    }

    @Test
    public void shichenCardShowsTheChosenDaysTwelveHoursAndTheTappedOnesYiJi() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        QingRiCalendarAdapter adapter = new QingRiCalendarAdapter(host.getSupportFragmentManager(), host);
        adapter.getItems().add(6602);
        adapter.getItems().add(6603);
        FrameLayout parent = new FrameLayout(host);
        QingRiShiChenCardHolder card = (QingRiShiChenCardHolder) adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);

        // a day picked on the calendar reaches the card (midnight: the 子 hour)
        DateChangeListener.INSTANCE.onCalendarChange(null, 2025, 1, new LocalDate(2025, 1, 28), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, card.getBinding().scrollViewLayout.getChildCount());
        assertTrue(card.getBinding().scrollViewLayout.getChildAt(0).isSelected());

        // tapping the 午 hour (11:00-12:59) shows its gan-zhi and its yi in the yi line, its ji in the ji line
        card.getBinding().scrollViewLayout.getChildAt(6).performClick();
        LunarTime noon = Solar.fromYmdHms(2025, 1, 28, 11, 0, 0).getLunar().getTime();
        assertTrue(card.getBinding().tvTitle.getText().toString().contains(noon.getGanZhi()));
        assertEquals(join(noon.getYi()), card.getBinding().tvYiDes.getText().toString());
        assertEquals(join(noon.getJi()), card.getBinding().tvJiDes.getText().toString());
        assertEquals(LunarUtil.POSITION_DESC.get(noon.getPositionXi()), card.getBinding().tvTime.getText().toString());
        assertTrue(card.getBinding().scrollViewLayout.getChildAt(6).isSelected());
        assertFalse(card.getBinding().scrollViewLayout.getChildAt(0).isSelected());
        assertTrue(((ShichenView) card.getBinding().scrollViewLayout.getChildAt(6)).getText().toString().startsWith("午"));
    }

    @Test
    public void paintersDayOffAndWorkdayMarksFollowTheLegalHolidayTable() {
        // Spring Festival 2023: the 23rd is a day off, Saturday the 28th a make-up workday, February 1st neither
        assertTrue(HolidayChecker.instance.isHoliday(new LocalDate(2023, 1, 23)));
        assertTrue(HolidayChecker.instance.isWorkday(new LocalDate(2023, 1, 28)));
        assertFalse(HolidayChecker.instance.isHoliday(new LocalDate(2023, 2, 1)));
        assertFalse(HolidayChecker.instance.isWorkday(new LocalDate(2023, 2, 1)));
    }
}
