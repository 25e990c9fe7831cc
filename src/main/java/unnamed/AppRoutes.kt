package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.beldavik.template.module.launch.LaunchRouteGroup
import com.beldavik.template.module.lucency_activity.MainRouteGroup
import com.lanbefen.guide.GuideRouteGroup

/**
 * Gives ARouter its route table. ARouter finds the tables by scanning the APK's dex files (or through its Gradle
 * plugin); neither is there in this build, so the start registers each group here with ARouter's public API.
 */
object AppRoutes {
    @JvmStatic
    fun register() {
        val router = ARouter.getInstance()
        router.addRouteGroup(`ARouter$$Group$$arouter`())
        router.addRouteGroup(com.lanbefen.calendar.CalendarRoutes())
        router.addRouteGroup(LaunchRouteGroup())
        router.addRouteGroup(MainRouteGroup())
        router.addRouteGroup(com.galbelix.base_filemanager.activity.FileRoutes())
        router.addRouteGroup(GuideRouteGroup())
        router.addRouteGroup(com.obraren.weather.fragment.WeatherRouteGroup())
        router.addRouteGroup(com.obraren.weather.EnjoyWeatherRouteGroup())
        router.addRouteGroup(com.lanbefen.weather.setting.SettingRoutes())
        router.addRouteGroup(com.obraren.weather.smartnotify.SmartNotifyRoutes())
        router.addRouteGroup(cn.weldevia.notification.NotificationRouteGroup())
        // a service is found by its interface's name (ARouter's provider index), which only ARouter's own loader fills
        Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredMethod("registerProvider",
            com.alibaba.android.arouter.facade.template.IProviderGroup::class.java)
            .apply { isAccessible = true }.invoke(null, cn.weldevia.notification.NotificationRouteGroup.Providers())
        router.addRouteGroup(com.obraren.weathervoice.VoiceRouteGroup())
        // ARouter starts its interceptor service (what every page navigation passes) at init, when the table was
        // still empty: start it again now that its route is known
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }
}
