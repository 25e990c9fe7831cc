package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.obraren.floatview.dialog.GuideInitView1
import com.obraren.floatview.dialog.GuideInitView2
import com.obraren.weather.R

/** The float window's guide: close, or open the float window's settings screen (each reports its event). */
class FloatWindowGuideDialog(context: Context) : ContextHolder(context, R.layout.float_window_guide_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val close = GuideInitView1(this)
        val open = GuideInitView2(this)
        mView.findViewById<View>(R.id.iv_close).setOnClickListener { close() }
        mView.findViewById<View>(R.id.tv_open).setOnClickListener { open() }
    }
}
