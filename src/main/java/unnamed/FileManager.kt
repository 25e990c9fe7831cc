package unnamed

import android.content.Context
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The file manager's scans of the shared storage: the empty files and folders ([loadEmptyFile][com.obraren.base_clean.loadEmptyFile]
 * collects them into [cleanList] and hands the list to [callback]), the large files, and the files of one kind.
 */
open class FileManager {
    /** Folders the empty-file scan neither reports nor enters: other apps' private data. */
    val skipPath: String = RootProvider.key() + "/Android/data"
    val otherSkipPath: String = RootProvider.key() + "/Android/obb"

    /** Folders whose empty entries are kept: the apps' shared media folders. */
    val keepPath: String = RootProvider.key() + "/Android/media"

    val cleanList: MutableList<CleanProgress> = CopyOnWriteArrayList()
    var callback: EmptyFileListener? = null

    fun setListener(listener: EmptyFileListener) {
        callback = listener
    }

    /** Adds a found entry to [cleanList] under [groupId]; an empty [title] keeps the file's name. */
    fun deleteFile(groupId: Int, title: String, file: File, isSelected: Boolean) {
        val size = AppNameResolver.sizeOf(file)
        cleanList.add(CleanProgress(cleanList.size + 1, groupId, if (title == "") file.name else title, file.absolutePath,
            size, AppNameResolver.formatSize(size), null, isSelected))
    }

    companion object {
        /** Files from this size on are large files. */
        const val LARGE_FILE_SIZE = 10L * 1024 * 1024

        /** The large files of the shared storage (the scan's group 7), handed to [callback]. */
        @JvmStatic
        fun loadFiles(context: Context, callback: FileListCallback) {
            callback.onFilesLoaded(findFiles(7) { it.length() >= LARGE_FILE_SIZE })
        }

        /** The files of the shared storage that [accept] takes, as items of [groupId]. */
        @JvmStatic
        fun findFiles(groupId: Int, accept: (File) -> Boolean): List<CleanProgress> {
            val list = ArrayList<CleanProgress>()
            RootProvider.rootDir().walk().filter { it.isFile && accept(it) }.forEach {
                list.add(CleanProgress(list.size + 1, groupId, it.name, it.absolutePath, it.length(), AppNameResolver.formatSize(it.length())))
            }
            return list
        }
    }
}
