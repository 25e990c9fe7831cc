package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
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
        router.addRouteGroup(GuideRouteGroup())
    }
}
