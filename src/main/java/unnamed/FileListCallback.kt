package unnamed

/** Receives the files a file-manager scan found. */
interface FileListCallback {
    fun onFilesLoaded(list: List<CleanProgress>)
}
