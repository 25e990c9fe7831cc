package unnamed

/** The app's hidden strings. Nothing is decoded here: each call returns its argument unchanged. */
object StringDecoder {
    @JvmStatic
    fun lookup(value: String): String = value

    @JvmStatic
    fun decode(value: String): String = value

    @JvmStatic
    fun decodeString(value: String): String = value

    @JvmStatic
    fun wrap(value: String): String = value
}
