package unnamed

import android.os.Environment
import java.io.File

/** The root of the shared storage that the scans walk, and its path. */
object RootProvider {
    @JvmStatic
    fun rootDir(): File = Environment.getExternalStorageDirectory()

    @JvmStatic
    fun key(): String = rootDir().absolutePath
}
