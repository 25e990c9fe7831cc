package unnamed

import android.os.Environment

/** Settings of the photo part of the scan: the folder name that marks screenshots (the scan's group 6). */
object ScanSettings {
    @JvmStatic
    fun selectionValue(): String = Environment.DIRECTORY_SCREENSHOTS
}
