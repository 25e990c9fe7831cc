package unnamed

import android.content.Context
import android.provider.Settings

/** The device's id (Android id; "" when the device has none). */
object DeviceInfo {
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
