package unnamed

/** Work posted a moment after a reward ad has shown: the floating notice goes. */
object UiDelay {
    @JvmField
    val delay = Runnable { StatusBarHelper.hideLoading() }
}
