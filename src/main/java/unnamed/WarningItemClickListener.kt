package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tools.bean.WEarlyWarningBean
import com.obraren.weather.view.WarningBanner

/** A tap on a warning of the banner opens the warning's page (its route and key are hidden strings). */
class WarningItemClickListener(private val warnings: List<WEarlyWarningBean>?) : WarningBanner.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val warning = warnings?.getOrNull(position) ?: return
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), warning.code)
            .navigation()
    }
}
