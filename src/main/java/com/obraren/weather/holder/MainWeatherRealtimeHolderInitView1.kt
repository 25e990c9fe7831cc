/*
 * Scroll listener that acts only when a RecyclerView comes to rest. On each transition to
 * SCROLL_STATE_IDLE it calls ScrollIdleHandler.start and then stop, and records three events
 * through EventLogger2: one with three string arguments and two with five.
 */
package com.obraren.weather.holder

import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import unnamed.EventLogger2
import unnamed.ScrollIdleHandler
import unnamed.StringDecoder

class MainWeatherRealtimeHolderInitView1: RecyclerView.OnScrollListener()  {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The superclass runs first, and any state other than idle passes through with no further
        // effect.
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ScrollIdleHandler.start()
            ScrollIdleHandler.stop()
            // These three records run once per idle transition, not per scroll movement, so a list
            // that settles several times logs each time.
            EventLogger2.record(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            EventLogger2.record(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            EventLogger2.record(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

}
