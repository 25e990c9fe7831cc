/*
 * Sends the weather, calendar and holiday countdown notification toggles from a PushSwitchBean to
 * the PushManager singleton, which answers asynchronously through an IResponse callback. Neither
 * result is stored, so the view model keeps no state between calls.
 */
package com.obraren.weather.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.ViewModel
import com.telravik.tool.network.response.IResponse
import com.obraren.weather.model.bean.PushSwitchBean
import unnamed.PushManager

class SettingViewModel(mApplication: Application) : ViewModel() {

    fun updatePushSwitch(bean: PushSwitchBean) {
        // The three flags are passed by position as weather, calendar, holiday countdown, so this
        // order must match updateSwitches.
        PushManager.getInstance().updateSwitches(bean.weatherNotify, bean.calenderNotify, bean.holidayCountdownNotify, object : IResponse<Any> {
            override fun onSuccess(o: Any) {
                // A non-String success payload makes this cast throw ClassCastException.
                val msg = o as String
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        })
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
