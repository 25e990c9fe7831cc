/*
 * Sets up app-wide services when the process starts and picks a per-process helper.
 * attachBaseContext runs before onCreate, so MMKV and the context provider are ready before
 * onCreate's work. onCreate records the singleton, schedules an init task, builds the process
 * helper, sets the default refresh header, stores a start time and starts the notification
 * service. createProcessHelper returns ArouterApp only when the process name equals the package
 * name; otherwise it returns AppBase.
 */
package com.beldavik.template.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.noah.flownotify.FlowNotification
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mmkv.MMKV
import unnamed.AppBase
import unnamed.AppContextProvider
import unnamed.AppInitTask
import unnamed.AppInitializer
import unnamed.ArouterApp
import unnamed.CacheStore
import unnamed.PreferenceStore
import unnamed.PrefsStore
import unnamed.ProcessHelper
import unnamed.ProcessNameProvider
import unnamed.ShareConstants
import unnamed.StringDecoder
import unnamed.TaskScheduler
import unnamed.TimestampStore

class YourApplication : BaseApplication() {

    companion object {
        @JvmStatic
        fun getInstance(): YourApplication {
            return instance
        }

        /**
         * Assigned in onCreate; calling getInstance before then throws
         * UninitializedPropertyAccessException because the property is lateinit.
         */
        private lateinit var instance: YourApplication

        private lateinit var processHelper: ProcessHelper

    }


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The `!!` throws NullPointerException if base is null.
        MMKV.initialize(base!!)
        AppContextProvider.getInstance().init(base)
        if (StringDecoder.lookup("") != "") {
            TimestampStore.clear(StringDecoder.lookup(""))
            CacheStore.load(StringDecoder.lookup(""))
            PreferenceStore.load(StringDecoder.lookup(""))
        }
        AppInitializer.setupConfig(this)
        ShareConstants.shareKey = StringDecoder.lookup("")
        ShareConstants.shareValue = StringDecoder.lookup("")
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextProvider.getInstance().attach(this)
        // The interval is 10 * 60 * 1000 = 600000, which is ten minutes if read as milliseconds.
        TaskScheduler.schedule(this, AppInitTask(), true, 10 * 60 * 1000L)
        processHelper = createProcessHelper(this)
        processHelper.onCreate()
        PreferenceStore.init(this)
        PreferenceStore.attach(this)
        setupRefreshHeader()
        // Despite its name, this holds the Long epoch-millisecond value, not a string.
        val timeString = System.currentTimeMillis()
        PrefsStore.put(StringDecoder.lookup(""), timeString)
        FlowNotification.getInstance(this)
        FlowNotification.start()
    }

    fun createProcessHelper(application: Application): ProcessHelper {
        val processName: String = ProcessNameProvider.getProcessName()
        // An empty name skips both checks and falls through to AppBase.
        if (!TextUtils.isEmpty(processName)) {
            val packageName: String = application.getPackageName()
            if (processName == packageName) {
                return ArouterApp(application)
            }
            // WebView data of other processes must use its own directory
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From Android P, processes must not share a WebView data directory, and the
                // suffix must be set before WebView is first used in this process.
                WebView.setDataDirectorySuffix(processName)
            }
        }
        return AppBase(application)
    }

    /**
     * 设置全局的 Header 构建器
     */
    fun setupRefreshHeader() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
    }

}
