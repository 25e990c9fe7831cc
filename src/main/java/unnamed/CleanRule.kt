package unnamed

/**
 * A junk rule: [pattern] is a regular expression for a file name (or the exact path of a folder), [target] the
 * title its items get ("" keeps the file name), [name] the rule's name, [group] the junk type its items go to.
 */
open class CleanRule(val pattern: String, val target: String = "", val name: String = "", val group: Int = 0) {
    fun groupId(): Int = group
}
