package unnamed

/** A remote switch: whether the widget offers its style page; with no remote configuration here it is off. */
object WidgetPageConfig {
    @JvmStatic
    fun showWidgetPage(): Boolean = false
}
