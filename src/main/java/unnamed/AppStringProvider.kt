package unnamed

import android.content.Context

/**
 * The app's paths and switches kept in its settings: the voice broadcast's cache and file folders (AppSettings),
 * and the lock-screen weather switch (in the app's preferences file, AppPreferences).
 */
object AppStringProvider {
    private const val KEY_LOCK_ON = "lock_screen_weather"

    @JvmStatic
    fun getCacheDirPath(context: Context): String = AppSettings.getCacheDirPath()

    @JvmStatic
    fun getFilePath(context: Context): String = AppSettings.getFilePath()

    @JvmStatic
    fun isLockOn(context: Context): Boolean =
        context.getSharedPreferences(AppPreferences.PREF_FILE, Context.MODE_PRIVATE).getBoolean(KEY_LOCK_ON, false)

    @JvmStatic
    fun setLockOn(context: Context, on: Boolean) {
        context.getSharedPreferences(AppPreferences.PREF_FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY_LOCK_ON, on).apply()
    }
}
