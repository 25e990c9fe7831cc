/*
 * Registers FileListActivity under /file/mainActivity in group "file", with one declared extra,
 * fileType.
 */
package com.galbelix.base_filemanager.activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/** ARouter's route group "file" (hand-written: ARouter can't scan dex files here; see unnamed.AppRoutes). */
public class FileRoutes implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map names each extra that ARouter's inject sets on the activity, with ARouter's type
        // code for it. A new autowired extra needs its own entry here.
        Map<String, Integer> params = new HashMap<>();
        params.put("fileType", 8);
        atlas.put("/file/mainActivity", RouteMeta.build(RouteType.ACTIVITY, FileListActivity.class,
                "/file/mainActivity", "file", params, -1, Integer.MIN_VALUE));
    }
}
