package unnamed

import java.io.File

/** The path of the folder that holds this path ("" for a root). */
fun String.parentPath(): String = File(this).parent ?: ""
