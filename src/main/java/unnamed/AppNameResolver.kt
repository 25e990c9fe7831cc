package unnamed

import android.content.pm.PackageManager
import java.io.File
import java.util.Locale

/** Sizes as text, and the names and apps behind the paths that the scans find. */
object AppNameResolver {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /** A size as shown on screen: one decimal and the largest unit that keeps the number at 1 or more ("1.5 MB"). */
    @JvmStatic
    fun formatSize(size: Long): String {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit])
    }

    /** A size as the reports give it: megabytes with two decimals. */
    @JvmStatic
    fun formatReportSize(size: Long): String = String.format(Locale.US, "%.2fMB", size / 1048576.0)

    /** The package of the app whose data folder holds [path] (".../Android/data/<package>/..."), else "". */
    @JvmStatic
    fun resolvePath(path: String): String {
        val marker = "/Android/data/"
        val start = path.indexOf(marker)
        if (start < 0) return ""
        return path.substring(start + marker.length).substringBefore('/')
    }

    /** The last part of a path: the file's or folder's name. */
    @JvmStatic
    fun displayName(path: String): String = path.trimEnd('/').substringAfterLast('/')

    @JvmStatic
    fun resolve(path: String): String = displayName(path)

    /** The label of an installed app, or the package name when it is not installed. */
    @JvmStatic
    fun resolveLabel(packageManager: PackageManager, packageName: String): String = try {
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    /** The bytes of a file, or of all the files in a folder. */
    @JvmStatic
    fun sizeOf(file: File): Long = if (file.isDirectory) file.walk().filter { it.isFile }.sumOf { it.length() } else file.length()
}
