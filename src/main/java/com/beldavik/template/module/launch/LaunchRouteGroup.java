/*
 * Maps the path that MainActivity.LAUNCH_AD names for the hot-start splash to LaunchAdActivity, as
 * an activity route.
 */
package com.beldavik.template.module.launch;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter's route group "launch" (registered by unnamed.AppRoutes). */
public class LaunchRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key repeats the path given to build, and the group name is that path's first
        // segment.
        atlas.put("/launch/LaunchAdActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchAdActivity.class,
                "/launch/LaunchAdActivity", "launch", null, -1, Integer.MIN_VALUE));
    }
}
