package com.beldavik.template.application

import android.app.Application
import com.blankj.utilcode.util.Utils

/** The base of the app's Application: YourApplication builds its start-up on it. */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
