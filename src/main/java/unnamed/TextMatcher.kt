package unnamed

/** Kotlin's CharSequence.contains with its default arguments, as the decompiled code calls it. */
object TextMatcher {
    @JvmStatic
    fun contains(text: String?, other: String, ignoreCase: Boolean, mask: Int): Boolean =
        (text ?: "").contains(other, ignoreCase)
}
