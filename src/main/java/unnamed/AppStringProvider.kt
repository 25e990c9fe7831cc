package unnamed

import android.content.Context

/** The lock-screen weather switch, kept in the app's preferences file (AppPreferences). */
object AppStringProvider {
    private const val KEY_LOCK_ON = "lock_screen_weather"

    @JvmStatic
    fun isLockOn(context: Context): Boolean =
        context.getSharedPreferences(AppPreferences.PREF_FILE, Context.MODE_PRIVATE).getBoolean(KEY_LOCK_ON, false)

    @JvmStatic
    fun setLockOn(context: Context, on: Boolean) {
        context.getSharedPreferences(AppPreferences.PREF_FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY_LOCK_ON, on).apply()
    }
}
