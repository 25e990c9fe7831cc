/*
 * ARouter calls loadInto to fill its route map. Each entry keys a path to a RouteMeta built with
 * the activity class, that same path and the group "weather".
 */
package com.lanbefen.guide;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter's route group "weather": the guide splash and the reward screen (registered by unnamed.AppRoutes). */
public class GuideRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key must equal the meta's path, and the path's first segment, weather, must
        // match the group.
        atlas.put("/weather/GuideAnchorSplashActivity", RouteMeta.build(RouteType.ACTIVITY,
                GuideAnchorSplashActivity.class, "/weather/GuideAnchorSplashActivity", "weather", null, -1,
                Integer.MIN_VALUE));
        atlas.put("/weather/REWARD_PROCESS_ACTIVITY_QINGRI", RouteMeta.build(RouteType.ACTIVITY,
                RewardProcessActivityQingri.class, "/weather/REWARD_PROCESS_ACTIVITY_QINGRI", "weather", null, -1,
                Integer.MIN_VALUE));
    }
}
