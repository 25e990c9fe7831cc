/*
 * Registers the calendar group's four routes. LiveCalendarActivity is an activity route with two
 * declared extras, CalendarFragment and CalendarFragmentOftenWeather are fragment routes, and
 * CalendarActivity is an activity route. All four share the group "calendar" that their paths
 * begin with.
 */
package com.lanbefen.calendar;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/** ARouter's route group "calendar" (hand-written: ARouter can't scan dex files here; see unnamed.AppRoutes). */
public class CalendarRoutes implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Names the two extras that ARouter's inject sets on LiveCalendarActivity, each with
        // ARouter's type code.
        Map<String, Integer> liveCalendarParams = new HashMap<>();
        liveCalendarParams.put("activityId", 8);
        liveCalendarParams.put("activityEntrance", 8);
        atlas.put("/calendar/LiveCalendarActivity", RouteMeta.build(RouteType.ACTIVITY, LiveCalendarActivity.class,
                "/calendar/LiveCalendarActivity", "calendar", liveCalendarParams, -1, Integer.MIN_VALUE));
        // For a fragment route, navigation() returns a new fragment instead of starting anything,
        // and MainActivity's tabs rely on that.
        atlas.put("/calendar/CalendarFragment", RouteMeta.build(RouteType.FRAGMENT, CalendarFragment.class,
                "/calendar/CalendarFragment", "calendar", null, -1, Integer.MIN_VALUE));
        atlas.put("/calendar/CalendarFragmentOftenWeather", RouteMeta.build(RouteType.FRAGMENT,
                com.obraren.calendar.CalendarFragmentOftenWeather.class, "/calendar/CalendarFragmentOftenWeather", "calendar",
                null, -1, Integer.MIN_VALUE));
        // The class comes from com.obraren.calendar while the path stays in this group, so the
        // path alone decides which class opens.
        atlas.put("/calendar/CalendarActivity", RouteMeta.build(RouteType.ACTIVITY, com.obraren.calendar.CalendarActivity.class,
                "/calendar/CalendarActivity", "calendar", null, -1, Integer.MIN_VALUE));
    }
}
