package unnamed

/** Helpers of StringBuilder. */
object StringBuilderUtils {
    /** Appends the value, then the separator. */
    @JvmStatic
    fun appendField(builder: StringBuilder, value: String?, separator: String): StringBuilder =
        builder.append(value).append(separator)
}
