package unnamed

import android.content.Context

/** The app's plain SharedPreferences file and its keys. */
object AppPreferences {
    const val PREF_FILE = "app_preferences"

    /** The located city has been reported (once). */
    const val PREF_KEY_SHOWN = "location_reported"

    private const val PREF_KEY_PERMISSION_PROMPTED = "permission_prompted"

    /** Whether the location permission has been asked for. */
    @JvmStatic
    fun isPermissionPrompted(context: Context): Boolean =
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getBoolean(PREF_KEY_PERMISSION_PROMPTED, false)

    /** The location guide was shown: the location permission has been asked about. */
    @JvmStatic
    fun setFlag(context: Context, prompted: Boolean) {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().putBoolean(PREF_KEY_PERMISSION_PROMPTED, prompted).apply()
    }
}
