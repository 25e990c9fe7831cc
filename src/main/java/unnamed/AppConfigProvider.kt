/*
 * Gives the running application's package name through one shared configuration object.
 */
package unnamed

import com.blankj.utilcode.util.Utils

/** The app's own configuration. */
object AppConfigProvider {
    @JvmStatic
    fun getAppConfig(): AppConfigProvider = this

    fun getPackageName(): String = Utils.getApp().packageName
}
