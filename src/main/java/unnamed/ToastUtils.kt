package unnamed

/** The ad listeners' notices: a short toast (shown from any thread), and [reset] takes away the floating notice. */
object ToastUtils {
    @JvmStatic
    fun showSafeToast(text: String?) = StatusBarHelper.showTip(text)

    @JvmStatic
    fun reset() = ProgressController.getInstance().dismiss()
}
