/*
 * ARouter calls loadInto to put this group's two routes into its route table, each keyed by its
 * own path.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter's route group "enjoyweather": the enjoy-weather air-quality screen and tab (registered by unnamed.AppRoutes). */
public class EnjoyWeatherRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each path begins with the group name "enjoyweather", which is passed next to it. The
        // null declares no injected parameters, and -1 and Integer.MIN_VALUE are the priority and
        // extra values.
        atlas.put("/enjoyweather/SummerWeatherAirQualityActivity", RouteMeta.build(RouteType.ACTIVITY,
                SummerWeatherAirQualityActivity.class, "/enjoyweather/SummerWeatherAirQualityActivity", "enjoyweather",
                null, -1, Integer.MIN_VALUE));
        atlas.put("/enjoyweather/SummerWeatherAirQualityFragment", RouteMeta.build(RouteType.FRAGMENT,
                SummerWeatherAirQualityFragment.class, "/enjoyweather/SummerWeatherAirQualityFragment", "enjoyweather",
                null, -1, Integer.MIN_VALUE));
    }
}
