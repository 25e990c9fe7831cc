package unnamed

import android.content.Context

object PackageHelper {
    /** The package this app runs as. */
    @JvmStatic
    fun getCurrentPackage(context: Context): String = context.packageName
}
