/*
 * A RecyclerView scroll listener that reports scroll activity through EventLogger2. When scrolling
 * settles to idle, it resets and commits ScrollIdleHandler and logs one event. During scrolls with
 * positive dx, it logs another event, throttled by a timestamp it keeps on the holder.
 */
package com.obraren.weather.holder._24hours

import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import unnamed.EventLogger2
import unnamed.ScrollIdleHandler
import unnamed.StringDecoder

class MainWeather24HourHolderInitView constructor(
    val holder: MainWeather24HourHolder
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // reset runs before commit on each idle change; dragging and settling states log
            // nothing here.
            ScrollIdleHandler.reset()
            ScrollIdleHandler.commit()
            EventLogger2.log(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only positive dx counts, so scrolling with negative dx and purely vertical scrolling (dx
        // 0) log nothing.
        if (dx > 0) {
            val now = System.currentTimeMillis()
            val first = holder.timestamp
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // 至多每秒上报一次
            if (now - first > 1000) {
                // Example: with a stored timestamp of 5000, a scroll at 5800 is skipped, and one
                // at 6200 logs and moves the timestamp to 6200.
                holder.timestamp = System.currentTimeMillis()
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                EventLogger2.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
            }
        }
        for (i in 0 until 10) {
        }
    }
}
