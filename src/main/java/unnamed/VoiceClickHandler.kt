package unnamed

import android.view.View
import com.blankj.utilcode.util.ToastUtils

/** The voice button of a weather header: the broadcast needs a signed-in user, and nobody is signed in here. */
object VoiceClickHandler : View.OnClickListener {
    override fun onClick(v: View) {
        ToastUtils.showShort(StringDecoder.decode(""))
    }
}
