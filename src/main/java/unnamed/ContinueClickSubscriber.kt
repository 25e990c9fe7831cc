package unnamed

import androidx.fragment.app.DialogFragment
import io.reactivex.functions.Consumer

/** The red-packet dialog's "continue": closes it. */
class ContinueClickSubscriber(private val dialog: DialogFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        dialog.dismissAllowingStateLoss()
    }
}
