/*
 * Opens an ad one second after the screen is created and passes AdManager2.showAd a callback that
 * sets AdState.exitAdShown and finishes the activity.
 */
package com.beldavik.template.module.lucency_activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.AdManager2
import unnamed.AdState
import unnamed.NullChecks
import unnamed.StringDecoder
import unnamed.TaskScheduler

//      广告展示页面
@Route(path = "/main/main/EXITADActivity")
class ExitAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StringDecoder.lookup("")
        StringDecoder.lookup("")
        TaskScheduler.postDelayed({
            showExitAd(this)
        }, 1000)
    }

    fun exitApp() {
        // The flag is set before finish(), so it is already true by the time this screen closes.
        AdState.exitAdShown = true
        finish()
    }


    private fun closeFromAd(activity: ExitAdActivity){
        activity.exitApp()
    }

    private fun showExitAd(activity: ExitAdActivity) {
        NullChecks.recordEvent(activity, StringDecoder.lookup(""))
        AdManager2.showAd(activity, StringDecoder.lookup(""), false, false, false,
            { closeFromAd(activity) })
    }



    /**
     * The empty body leaves out super.onBackPressed(), so the back button does nothing, and
     * exitApp is the only call here that finishes the activity.
     */
    override fun onBackPressed() {
        //禁止主动退出
    }
}
