package unnamed

import com.alibaba.android.arouter.launcher.ARouter

/** Opens a page of the app by its route. */
object RouteNavigator {
    @JvmStatic
    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }
}
