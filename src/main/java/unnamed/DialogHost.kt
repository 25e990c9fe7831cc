package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.obraren.floatview.dialog.CinemaHintAction
import com.obraren.floatview.dialog.DismissWithCallback
import com.obraren.floatview.dialog.HostRefreshAction
import com.obraren.floatview.dialog.SettingsOpenAction
import com.obraren.weather.R

/**
 * A float-window prompt: close and "got it" close it, cancel tells [onResult] false, settings opens the float
 * window's settings screen. Each of its actions reports its event.
 */
class DialogHost(context: Context, val onResult: (Boolean) -> Unit) :
    ContextHolder(context, R.layout.float_dialog_host) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val close = HostRefreshAction(this)
        val know = CinemaHintAction(this)
        val cancel = DismissWithCallback(this)
        val settings = SettingsOpenAction(this)
        mView.findViewById<View>(R.id.iv_close).setOnClickListener { close() }
        mView.findViewById<View>(R.id.tv_know).setOnClickListener { know() }
        mView.findViewById<View>(R.id.tv_cancel).setOnClickListener { cancel() }
        mView.findViewById<View>(R.id.tv_setting).setOnClickListener { settings() }
    }

    companion object {
        @JvmStatic
        fun closeDialog(host: DialogHost) {
            host.dismiss()
        }
    }
}
