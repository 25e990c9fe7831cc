package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import io.reactivex.functions.Consumer

/** A lazily made value. */
fun <T> createLazy(init: () -> T): Lazy<T> = lazy(init)

/** Density-independent pixels in pixels of this screen. */
fun dp(value: Int): Number = value * Utils.getApp().resources.displayMetrics.density

/** The fragment's view model of the class. */
fun <T : ViewModel> Fragment.provide(cls: Class<T>): T = ViewModelProvider(this).get(cls)

/** The dimension of the resource in pixels, or the fallback where there is none. */
object ResourceDimens {
    @JvmStatic
    fun getDimension(id: Int, fallback: Number): Float =
        try {
            Utils.getApp().resources.getDimension(id)
        } catch (e: android.content.res.Resources.NotFoundException) {
            fallback.toFloat()
        }
}

/** Makes the view a tap target of the listener. */
object PopupHelper {
    fun attach(view: View?, listener: View.OnClickListener) {
        view?.setOnClickListener(listener)
    }
}

/** The smart-notify screen's drink-water tile: the tap is an analytics event (its name is hidden). */
object ClickConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        EventTracker.trackEvent(StringDecoder.decode(""))
    }
}

/** A coroutine the smart-notify screen keeps to cancel it (nothing starts one). */
class CoroutineLauncher
