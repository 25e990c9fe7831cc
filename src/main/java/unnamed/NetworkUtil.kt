/*
 * Reports online only when an active network exists and says it is connected.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device is online. */
object NetworkUtil {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, hence false.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
