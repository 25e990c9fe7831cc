package unnamed

import android.content.Context

/** The city of the voice broadcast screen: its name and its code, as the app's settings hold them. */
object AppStringProvider {
    @JvmStatic
    fun getCacheDirPath(context: Context): String = AppSettings.getCacheDirPath()

    @JvmStatic
    fun getFilePath(context: Context): String = AppSettings.getFilePath()
}
