package unnamed

import android.content.Context
import android.media.MediaScannerConnection

/** Has the media store scan the shared storage, so that its queries see the files as they are; then [onDone]. */
object ScanHelper {
    @JvmStatic
    fun scan(context: Context, onDone: () -> Unit) {
        MediaScannerConnection.scanFile(context, arrayOf(RootProvider.key()), null) { _, _ -> onDone() }
    }
}
