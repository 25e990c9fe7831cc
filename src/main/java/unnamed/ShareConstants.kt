package unnamed

/** The share key and value that the application sets at start. */
object ShareConstants {
    @JvmField
    var shareKey: String = ""

    @JvmField
    var shareValue: String = ""
}
