package unnamed

import android.view.View
import com.galbelix.base_filemanager.data.FileInfo
import com.galbelix.base_filemanager.holder.FileViewHolder

/** The check box of a file-list row: flips the file's selection and tells the list to count again. */
class FileItemClickListener(private val holder: FileViewHolder, private val info: FileInfo) : View.OnClickListener {
    override fun onClick(v: View) {
        info.select = !info.select
        holder.binding.itemCheckbox.isSelected = info.select
        ActionRegistry.dispatch("FileManager_SELECT_APP", info.filePath)
    }
}
