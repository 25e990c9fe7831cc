package unnamed

import android.app.Application
import com.tencent.mmkv.MMKV

/** The start-up side of the app's key-value store: PrefsStore does the work. */
object PreferenceStore {
    @JvmStatic
    fun load(id: String) {
        PrefsStore.load(id)
    }

    @JvmStatic
    fun init(application: Application) {
        MMKV.initialize(application)
    }

    @JvmStatic
    fun attach(application: Application) {
        AppContextProvider.getInstance().attach(application)
    }
}
