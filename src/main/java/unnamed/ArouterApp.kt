/*
 * Application start-up hook that sets up ARouter, stores the debug flag, and on internal debug
 * builds schedules further initialization.
 */
package unnamed

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

class ArouterApp(application: Application) : AppBase(application) {

    override fun onCreate() {
        super.onCreate()
        initRouter()
        DataUtils.putBoolean(StringDecoder.lookup(""), BuildChecker.isDebug)
        if (BuildChecker.isDebug && BuildChecker.isInternal) {
            val self = this

            // Deferred initialization, run 10 seconds after startup
            TaskScheduler.postDelayed({
                AppInitializer.init(self.application)
            }, 10 * 1000L)
        }

    }


    fun initRouter() {
        if (AppSettings.isDebugMode()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // Logging and debug mode are switched on before init so they apply to it, and routes are
        // registered only after init.
        ARouter.init(application)
        AppRoutes.register()
    }
}
