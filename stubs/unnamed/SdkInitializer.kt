/*
 * Stand-in for the start of the in-house ad SDK (not rebuilt: there is no ad service here). It starts nothing, so
 * the app runs as it does with no ad to show.
 */
package unnamed

import android.app.Application

object SdkInitializer {
    @JvmStatic
    fun init(application: Application?, params: SdkParams) {
    }
}
