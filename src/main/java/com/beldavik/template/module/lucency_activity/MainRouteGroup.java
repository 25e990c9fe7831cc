/*
 * Maps the path that MainActivity.EXIT_AD names for the back-key exit ad to ExitAdActivity, as an
 * activity route in group "main".
 */
package com.beldavik.template.module.lucency_activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter's route group "main" (registered by unnamed.AppRoutes). */
public class MainRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The group "main" is the path's first segment, so the route is looked up in this group.
        atlas.put("/main/main/EXITADActivity", RouteMeta.build(RouteType.ACTIVITY, ExitAdActivity.class,
                "/main/main/EXITADActivity", "main", null, -1, Integer.MIN_VALUE));
    }
}
