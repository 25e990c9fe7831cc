package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window

/** The base of the app's dialogs: shows the given layout, without a title, over the activity it is opened on. */
open class ContextHolder(context: Context, private val layoutId: Int) : Dialog(context) {
    lateinit var mView: View

    /** The dialog's view (the inflated layout). */
    val rootView: View
        get() = mView

    /** The activity the dialog is opened on. */
    val activity: Activity
        get() {
            var c: Context = context
            while (c !is Activity && c is ContextWrapper) c = c.baseContext
            return c as Activity
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mView = LayoutInflater.from(context).inflate(layoutId, null, false)
        setContentView(mView)
    }
}

/** The same base dialog under the name some dialogs use. */
typealias BaseDialog = ContextHolder
