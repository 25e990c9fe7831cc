package unnamed

import android.app.Application

/** The start-up of a process that is not the main one; ArouterApp adds the main process's work to it. */
open class AppBase(val application: Application) : ProcessHelper {
    override fun onCreate() {
    }
}
