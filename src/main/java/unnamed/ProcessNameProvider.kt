package unnamed

import android.app.Application

/** The name of the process this code runs in. */
object ProcessNameProvider {
    @JvmStatic
    fun getProcessName(): String = Application.getProcessName() ?: ""
}
