package unnamed

/** A rule of the user's own list; [type] 1 goes with the file rules, 2 with the folder rules. */
class JunkRule(pattern: String, val type: Int) : CleanRule(pattern, "", "", type)
