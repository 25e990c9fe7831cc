package unnamed

import android.content.Context

/** The application's context under the name some callers use; AppContextProvider holds it. */
object AppContextHolder {
    @JvmStatic
    fun init() {
        RouteConstants.cityRoute = ContextRoute(AppContextProvider.context)
    }

    class ContextRoute(private val context: Context) {
        fun getRoute(): Context = context
    }

    object RouteConstants {
        @JvmField
        var cityRoute: ContextRoute? = null
    }

    @JvmStatic
    fun getInstance(): AppContextHolder = this

    /** The application, for the callers that ask the holder for it. */
    object Holder {
        fun getApplication(): android.app.Application = AppContextProvider.context.applicationContext as android.app.Application
    }
}
