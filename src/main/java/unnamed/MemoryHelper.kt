package unnamed

import android.app.ActivityManager
import android.content.Context

object MemoryHelper {
    /** The memory in use on the device: total less available. */
    @JvmStatic
    fun getUsedRamSystemBytes(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.totalMem - info.availMem
    }
}
