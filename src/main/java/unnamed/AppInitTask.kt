package unnamed

import com.blankj.utilcode.util.Utils

/** The periodic task of the application: brings up the app's modules once, if nothing has done so yet. */
class AppInitTask : Runnable {
    override fun run() {
        AppInitializer.init(Utils.getApp())
    }
}
