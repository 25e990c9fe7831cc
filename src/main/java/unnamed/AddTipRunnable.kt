package unnamed

import android.view.View
import android.view.ViewGroup

/** Puts a tip view over a page's content once (a view tagged with [tag] that stands there already is left). */
class AddTipRunnable(
    private val content: ViewGroup,
    private val tag: String,
    private val view: View,
    private val layoutParams: ViewGroup.LayoutParams
) : Runnable {
    override fun run() {
        if (content.findViewWithTag<View>(tag) != null || view.parent != null) return
        view.tag = tag
        content.addView(view, layoutParams)
    }
}
