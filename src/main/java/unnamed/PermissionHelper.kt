package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

/**
 * Asks for a group of permissions (type 2: the shared storage) and tells the activity's callback the answer, which
 * [onResult] brings back from the activity's permission result.
 */
object PermissionHelper {
    private val callbacks = WeakHashMap<Activity, PermissionCallback>()

    interface PermissionCallback {
        fun onCancel()
        fun onGranted()
    }

    @JvmStatic
    fun register(activity: Activity, callback: PermissionCallback) {
        callbacks[activity] = callback
    }

    @JvmStatic
    fun request(activity: Activity, type: Int, callback: PermissionCallback) {
        val permissions = permissionsOf(type)
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
            || type == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            callback.onGranted()
        } else {
            callbacks[activity] = callback
            ActivityCompat.requestPermissions(activity, permissions, type)
        }
    }

    /** The answer to a request of [request]: the registered callback hears whether all was granted. */
    @JvmStatic
    fun onResult(activity: Activity, request: Int, grantResults: IntArray) {
        val callback = callbacks[activity] ?: return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) callback.onGranted() else callback.onCancel()
    }

    private fun permissionsOf(type: Int): Array<String> = when (type) {
        2 -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else -> emptyArray()
    }

    @JvmField
    val TAG: String = "PermissionHelper"

    /** Whether the app op [op] (by its number, as Android's AppOpsManager counts them) is allowed for this app. */
    @JvmStatic
    fun checkOp(context: android.content.Context, op: Int): Boolean = try {
        val ops = context.getSystemService(android.content.Context.APP_OPS_SERVICE) as android.app.AppOpsManager
        val check = android.app.AppOpsManager::class.java.getMethod("checkOpNoThrow", Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java)
        check.invoke(ops, op, android.os.Binder.getCallingUid(), context.packageName) == android.app.AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        false
    }
}
