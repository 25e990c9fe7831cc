/*
 * Registers two fragment routes in ARouter's map, each keyed by the same path it is built with,
 * both in the group weather.
 */
package com.obraren.weather.fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter's route group "weather": the weather tab and its city page (registered by unnamed.AppRoutes). */
public class WeatherRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key and the path argument must match, since lookups use the key while the meta
        // carries the path.
        atlas.put("/weather/WeatherFragment", RouteMeta.build(RouteType.FRAGMENT, WeatherFragment.class,
                "/weather/WeatherFragment", "weather", null, -1, Integer.MIN_VALUE));
        atlas.put("/weather/CityWeatherFragment", RouteMeta.build(RouteType.FRAGMENT, CityWeatherFragment.class,
                "/weather/CityWeatherFragment", "weather", null, -1, Integer.MIN_VALUE));
    }
}
