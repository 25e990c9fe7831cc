/*
 * Hosts the calendar screen by inflating a layout with a fragment container and, on first creation
 * only, adding a CalendarFragmentQingRi to it.
 */
package com.obraren.calendar

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavanix.tools.activity.BaseLoadingActivity
import com.obraren.weather.R

@Route(path = "/calendar/CalendarActivity")
class CalendarActivity : BaseLoadingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // Skipped on recreation, because the fragment manager restores the fragment added earlier
        // and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = CalendarFragmentQingRi()
            supportFragmentManager.run {
                beginTransaction().add(R.id.fragment_container, fragment, "").commitAllowingStateLoss()
            }
        }
        if (1 shl 26 > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }
}
