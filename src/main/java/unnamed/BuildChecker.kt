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

    /** Whether the device is rooted: an su binary stands in one of the system's binary folders. */
    @JvmStatic
    fun isRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su")
        .any { java.io.File(it).exists() }

    /** Whether the app runs on an emulator, as its build properties tell. */
    @JvmStatic
    fun isEmulator(): Boolean {
        val fingerprint = android.os.Build.FINGERPRINT ?: ""
        val model = android.os.Build.MODEL ?: ""
        val hardware = android.os.Build.HARDWARE ?: ""
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") ||
            model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for") ||
            hardware.contains("goldfish") || hardware.contains("ranchu") ||
            (android.os.Build.BRAND.startsWith("generic") && android.os.Build.DEVICE.startsWith("generic"))
    }

    /** Whether the lock-screen weather can show: the app has no lock-screen page. */
    @JvmStatic
    fun isLockSupported(): Boolean = false

    /** Whether the device runs one of the vendor ROMs the app's rules name (OPPO, vivo, Xiaomi, Huawei). */
    @JvmStatic
    fun isSupportedDevice(): Boolean = com.blankj.utilcode.util.RomUtils.isOppo() || com.blankj.utilcode.util.RomUtils.isVivo() ||
        com.blankj.utilcode.util.RomUtils.isXiaomi() || com.blankj.utilcode.util.RomUtils.isHuawei()

    /** A test build: the debuggable one. */
    @JvmStatic
    fun isTestBuild(): Boolean = isDebug

    /** The review mode of the app store (see [ReviewGate]). */
    @JvmStatic
    fun isFlagged(): Boolean = ReviewGate.isEnabled()

    /** The name of the phone's ROM (e.g. "oppo", "vivo"). */
    @JvmStatic
    fun romName(): String = com.blankj.utilcode.util.RomUtils.getRomInfo().name ?: ""
}
