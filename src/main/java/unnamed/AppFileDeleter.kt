package unnamed

import java.io.File

/** Deletes a junk file, or a folder with all it holds. */
object AppFileDeleter {
    @JvmStatic
    fun delete(file: File): Boolean = file.deleteRecursively()
}
