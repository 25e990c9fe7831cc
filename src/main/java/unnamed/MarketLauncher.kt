/*
 * Opens an app's details page in a store through a market URI, optionally limited to one store
 * package.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

object MarketLauncher {
    /**
     * 调用系统应用商店
     *
     * @param context Context
     * @param appPkg 包名
     * @param targetPkg 指定应用商店包名，如果空则跳出系统选择器
     */
    fun openMarket(context: Context, appPkg: String, targetPkg: String?) {
        try {
            val uri: Uri = Uri.parse("market://details?id=" + appPkg)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A null or empty target leaves the intent implicit, so the system chooses a store or
            // shows a chooser.
            if (!TextUtils.isEmpty(targetPkg)) {
                intent.setPackage(targetPkg)
            }
            // NEW_TASK lets a non-activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, such as no app handling the URI, is printed and swallowed.
            e.printStackTrace()
        }
    }
}
