package com.lanbefen.weather.setting;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter's route group "setting" (hand-written: ARouter can't scan dex files here; see unnamed.AppRoutes). */
public class SettingRoutes implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/setting/WeatherNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, WeatherNoticeActivity.class,
                "/setting/WeatherNoticeActivity", "setting", null, -1, Integer.MIN_VALUE));
    }
}
