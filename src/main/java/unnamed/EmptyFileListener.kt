package unnamed

import com.galbelix.base_filemanager.data.FileInfo
import com.galbelix.base_filemanager.viewmodel.FileViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Hands the empty files and folders that the scan found to the file list. */
class EmptyFileListener(private val viewModel: FileViewModel) {
    fun onLoaded(list: List<CleanProgress>) {
        viewModel.fileListLive.postValue(list.map { it.toFileInfo() })
    }
}

/** The file-list row of a found item. */
fun CleanProgress.toFileInfo(): FileInfo {
    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(modifiedTime * 1000L))
    return FileInfo(name, File(path).isFile, size, date, modifiedTime.toString(), AppNameResolver.resolvePath(path), path, "", false)
}
