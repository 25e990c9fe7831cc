package unnamed

import android.app.Application
import android.content.Context

/** Holds the application's context from attachBaseContext on, for code that has none of its own. */
class AppContextProvider private constructor() {
    private var baseContext: Context? = null
    private var application: Application? = null

    fun init(base: Context?) {
        baseContext = base
    }

    fun attach(application: Application) {
        this.application = application
    }

    fun getContext(): Context = application ?: baseContext!!

    companion object {
        private val instance = AppContextProvider()

        @JvmStatic
        fun getInstance(): AppContextProvider = instance

        val context: Context
            get() = instance.getContext()
    }
}
