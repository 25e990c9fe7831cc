package unnamed

/** Default values of the network module's request parameters. */
object ApiDefaults {
    @JvmField
    val PARAM_VALUE: Any = ""
}
