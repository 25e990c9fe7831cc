package unnamed

/** The ids of the app's notifications; the resident notification's id is counted from notyId. */
object ConfigHelper {
    @JvmField
    var notyId: String = "0"
}
