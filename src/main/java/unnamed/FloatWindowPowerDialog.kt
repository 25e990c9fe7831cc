package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.obraren.floatview.dialog.PowerInitView1
import com.obraren.floatview.dialog.PowerInitView2
import com.obraren.floatview.dialog.PowerInitView3
import com.obraren.weather.R

/**
 * Asks leave to draw the float window over other apps: cancel tells [callback] false and closes, confirm tells it
 * true (the caller asks the system), settings opens the float window's settings screen.
 */
class FloatWindowPowerDialog(context: Context, val callback: (Boolean) -> Unit) :
    ContextHolder(context, R.layout.float_window_power_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val cancel = PowerInitView1(this)
        val confirm = PowerInitView2(this)
        val settings = PowerInitView3(this)
        mView.findViewById<View>(R.id.tv_cancel).setOnClickListener { cancel() }
        mView.findViewById<View>(R.id.tv_confirm).setOnClickListener { confirm() }
        mView.findViewById<View>(R.id.tv_setting).setOnClickListener { settings() }
    }
}
