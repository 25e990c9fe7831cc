package unnamed

/** The file manager as the file list's empty-file scan uses it. */
class EmptyFileScanner : FileManager()
