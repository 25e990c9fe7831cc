package unnamed

/** Path and name tests of the scans; each pattern is a regular expression that must match the whole text. */
object PathMatcher {
    @JvmStatic
    fun matches(text: String, pattern: String): Boolean = Regex(pattern).matches(text)

    @JvmStatic
    fun matchesPath(path: String, pattern: String): Boolean = Regex(pattern).matches(path)

    @JvmStatic
    fun matchesRule(path: String, pattern: String): Boolean = Regex(pattern).matches(path)

    @JvmStatic
    fun matchesName(path: String, pattern: String): Boolean = Regex(pattern).matches(path)

    /** The path with [prefix] replaced by [replacement] (the package folder under an app-data root). */
    @JvmStatic
    fun extractPackage(path: String, prefix: String, replacement: String, ignoreCase: Boolean): String =
        path.replace(prefix, replacement, ignoreCase)
}
