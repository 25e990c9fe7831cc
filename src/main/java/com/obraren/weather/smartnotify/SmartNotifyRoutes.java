package com.obraren.weather.smartnotify;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter's route group "smartnotify" (hand-written: ARouter can't scan dex files here; see unnamed.AppRoutes). */
public class SmartNotifyRoutes implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/smartnotify/SmartNotifyFragment", RouteMeta.build(RouteType.FRAGMENT, SmartNotifyFragment.class,
                "/smartnotify/SmartNotifyFragment", "smartnotify", null, -1, Integer.MIN_VALUE));
    }
}
