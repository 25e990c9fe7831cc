package unnamed

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/** The clicks of a view as a stream (RxBinding). */
object RxViewHelper {
    @JvmStatic
    fun clicks(view: View): Observable<Any> = RxView.clicks(view).map { it }
}
