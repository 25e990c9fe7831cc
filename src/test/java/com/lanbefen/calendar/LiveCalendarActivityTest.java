/*
 * Opens the live calendar through its ARouter route and builds the activity from the recorded
 * Intent. It then selects 2023-03-22 and checks the lunar date, the lunar year and the
 * week-of-year labels.
 */
package com.lanbefen.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbefen.weather.R;
import com.necer.calendar.Miui9Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live calendar (/calendar/LiveCalendarActivity), opened through its route. */
@RunWith(RobolectricTestRunner.class)
public class LiveCalendarActivityTest {

    @Test
    public void routeOpensTheCalendarWithTheSelectedDaysLunarDetails() {
        ARouter.getInstance().build("/calendar/LiveCalendarActivity")
                .navigation(RuntimeEnvironment.getApplication());
        // With the application context, ARouter's navigation only records the Intent under
        // Robolectric. Building the activity from that Intent passes on any extras the route adds.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveCalendarActivity activity = Robolectric.buildActivity(LiveCalendarActivity.class, intent).setup().get();

        ((Miui9Calendar) activity.findViewById(R.id.calendarLayout)).jumpDate("2023-03-22");
        // jumpDate's label updates are posted to the main looper, so it is idled before reading.
        shadowOf(Looper.getMainLooper()).idle();
        // 2023 has a leap second month: March 22 is its first day
        assertEquals("闰二月初一", ((TextView) activity.findViewById(R.id.tv_lunardate)).getText().toString());
        assertEquals("癸卯兔年", ((TextView) activity.findViewById(R.id.text_nongli_year)).getText().toString());
        // The week-of-year label shows only the number: March 22, 2023 falls in week 12.
        assertEquals("12", ((TextView) activity.findViewById(R.id.text_weeekofyear)).getText().toString());
    }
}
