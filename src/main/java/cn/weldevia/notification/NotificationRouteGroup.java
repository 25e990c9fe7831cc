/*
 * Declares the notification module's one service, NotificationService, to ARouter in two ways. The
 * route group lists it by path, and the provider group lists it by the ServiceLocator interface's
 * class name. service() builds the same provider meta for both.
 */
package cn.weldevia.notification;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.ServiceLocator;

/** ARouter's route group "notification": the notification module's service (registered by unnamed.AppRoutes). */
public class NotificationRouteGroup implements IRouteGroup {
    static final String PATH = "/notification/NotificationService";

    /**
     * Builds a new meta on each call, so the two maps get equal but separate entries.
     */
    private static RouteMeta service() {
        return RouteMeta.build(RouteType.PROVIDER, NotificationService.class, PATH, "notification", null, -1, Integer.MIN_VALUE);
    }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put(PATH, service());
    }

    /** The service under the interface that ServiceLocator asks ARouter for. */
    public static class Providers implements IProviderGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> providers) {
            // Keyed by the interface's name, so a lookup by that type finds NotificationService
            // without knowing its path.
            providers.put(ServiceLocator.INotificationService.class.getName(), service());
        }
    }
}
