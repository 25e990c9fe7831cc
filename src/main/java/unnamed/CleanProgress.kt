package unnamed

import java.io.File

/**
 * One item that a scan found (a junk file, an empty folder, a photo, the memory footprint): its id, its group
 * (the report's junk type), name, path and size. [isChecked] marks an item the clean leaves alone.
 */
class CleanProgress(
    val id: Int,
    val type: Int,
    val name: String,
    val path: String,
    val size: Long,
    val sizeText: String,
    val appEntry: AppEntry? = null,
    isSelected: Boolean = false
) {
    var isChecked: Boolean = isSelected

    /** Last modification of the file, in seconds. */
    val modifiedTime: Long = File(path).lastModified() / 1000

    fun id(): Int = id

    fun groupId(): Int = type

    fun size(): Long = size

    fun isSelected(): Boolean = isChecked
}
