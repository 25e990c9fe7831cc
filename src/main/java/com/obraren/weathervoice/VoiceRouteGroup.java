/*
 * Fills ARouter's route map with the "weather" group's only route, so navigating to its path opens
 * VoiceDialectPlayActivity.
 */
package com.obraren.weathervoice;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter's route group "weather": the dialect voice screen (registered by unnamed.AppRoutes). */
public class VoiceRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key must equal the meta's path, and "weather" must match the path's first
        // segment, since ARouter finds the group by it.
        atlas.put("/weather/VoiceDialectPlayActivity", RouteMeta.build(RouteType.ACTIVITY, VoiceDialectPlayActivity.class,
                "/weather/VoiceDialectPlayActivity", "weather", null, -1, Integer.MIN_VALUE));
    }
}
