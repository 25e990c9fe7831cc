package unnamed

/** Reports the app's configuration and events to analytics (the service is not rebuilt: see EventTracker). */
object EventReporter {
    @JvmStatic
    fun report(value: Any) = EventTracker.trackEvent(value.toString())

    /** Shows a web page in a dialog over the activity. */
    @JvmStatic
    fun showDialog(activity: android.app.Activity, url: String, fullScreen: Boolean, cancelable: Boolean, title: String, closeable: Boolean) {
        val web = android.webkit.WebView(activity)
        web.loadUrl(url)
        val builder = android.app.AlertDialog.Builder(activity).setTitle(title).setView(web).setCancelable(cancelable)
        if (closeable) builder.setNegativeButton(android.R.string.cancel, null)
        val dialog = builder.show()
        if (fullScreen) dialog.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** An analytics report of three values. */
    @JvmStatic
    fun report(first: Int, second: Int, third: Int) = EventTracker.trackEvent("$first", "$second", "$third")

    @JvmStatic
    fun report(vararg values: String?) = EventTracker.trackEvent(*values.map { it.toString() }.toTypedArray())
}
