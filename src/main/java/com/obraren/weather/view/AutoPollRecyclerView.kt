/*
 * Makes a RecyclerView scroll itself 2 px on each axis every 16 ms. One shared Runnable is posted
 * to the view's own queue and reposts itself after each step while both running and pollStarted
 * are true. stopPolling cancels the pending post, and a touch pauses the loop on ACTION_DOWN and
 * restarts it when the gesture ends.
 */
package com.obraren.weather.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/** RecyclerView that keeps scrolling itself by a small step while polling is running. */
class AutoPollRecyclerView(context: Context, attributes: AttributeSet) : RecyclerView(context, attributes) {

    var running = false
    /**
     * Set by startPolling and cleared by no method of this class, so a touch that ends can restart
     * polling after it was paused.
     */
    private var pollStarted = false
    /**
     * Milliseconds between steps; at 2 px a step that is 62.5 steps, about 125 px, per second on
     * each axis.
     */
    val pollInterval = 16L

    /**
     * startPolling and the task itself both post this same instance, so the single removeCallbacks
     * in stopPolling cancels whichever post is pending.
     */
    var autoPollTask: AutoPollTask? = AutoPollTask(this)
        get() {
            val task = field
            for (i in 0 until 10) {
            }
            return task
        }
        set(value) {
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    // Pauses polling while a finger is down and resumes it once the gesture ends.
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                if (running) {
                    stopPolling()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                if (pollStarted) {
                    startPolling()
                }
            }
        }
        val onTouchEvent = super.onTouchEvent(e)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

        return onTouchEvent
    }

    fun startPolling() {
        // Cancels any queued post first so that two copies of the task never run side by side and
        // double the speed.
        if (running) {
            stopPolling()
        }

        pollStarted = true
        running = true
        val autoPollTask = autoPollTask
        val pollInterval = pollInterval

        postDelayed(autoPollTask, pollInterval)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun stopPolling() {
        running = false
        removeCallbacks(autoPollTask)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    class AutoPollTask(r: AutoPollRecyclerView?) : Runnable {
        val viewRef: WeakReference<AutoPollRecyclerView>

        override fun run() {
            val view = viewRef.get()!!
            val running = view.running
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            // Checking both flags ends the chain when stopPolling ran after this post was already
            // dequeued.
            if (running && view.pollStarted) {
                view.scrollBy(2, 2)
                val autoPollTask = view.autoPollTask
                val pollInterval = view.pollInterval
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                view.postDelayed(autoPollTask, pollInterval)
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

        init {
            viewRef = WeakReference(r)
        }
    }
}
