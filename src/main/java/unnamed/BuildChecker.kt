package unnamed

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils

/** What kind of build this is: a debuggable build or a release; no internal builds are made. */
object BuildChecker {
    @JvmStatic
    val isDebug: Boolean
        get() = Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmField
    val isInternal: Boolean = false

    @JvmStatic
    fun isDebuggable(): Boolean = isDebug

    @JvmStatic
    fun isDebugBuild(): Boolean = isDebug

    @JvmStatic
    fun isInternalBuild(): Boolean = isInternal

    /** Whether the user is a member (members see no ads). */
    @JvmStatic
    fun isVip(): Boolean = CommodityRepoProvider.getCommodityBean().isMember()

    /** A checked (internal) build: it starts without the home guide. */
    @JvmStatic
    fun isValid(): Boolean = isInternal
}
