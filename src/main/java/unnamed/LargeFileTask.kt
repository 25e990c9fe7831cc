package unnamed

import com.galbelix.base_filemanager.viewmodel.FileViewModel
import java.util.Locale

/** Lists the files of one kind (the file list's type keys) from the shared storage into the file list. */
class LargeFileTask(private val viewModel: FileViewModel, private val fileTypeKey: String) : Runnable {
    override fun run() {
        val suffixes = SUFFIXES[fileTypeKey] ?: emptyList()
        val files = FileManager.findFiles(0) { it.extension.lowercase(Locale.CHINA) in suffixes }
        viewModel.fileListLive.postValue(files.map { it.toFileInfo() })
    }

    companion object {
        /** The extensions of each kind, as the file list's rows tell them apart. */
        private val SUFFIXES = mapOf(
            "PICTURE" to listOf("jpg", "jpeg", "png", "gif"),
            "VIDEO" to listOf("3gp", "mp4"),
            "AUDIO" to listOf("mp3", "m4a", "aac", "wav"),
            "DOCUMENT" to listOf("pdf", "txt", "xls", "xlsx", "doc", "docx", "ppt", "pptx"),
            "APK_FILE" to listOf("apk"),
            "ARCHIVE_FILE" to listOf("rar", "zip")
        )
    }
}
