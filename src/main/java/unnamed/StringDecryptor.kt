package unnamed

/** The app's encrypted strings. Nothing is decrypted here: each call returns its argument unchanged. */
object StringDecryptor {
    @JvmStatic
    fun decrypt(value: String): String = value
}
