package com.obraren.weather.utils.ktx

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A ticker: after [initialDelay] ms (and at once when [immediate]) it calls [onTick] on the scope's thread and
 * [onBackgroundTick] on the IO threads, then every 4 s, until the job it runs in ([start]) is cancelled.
 */
class TimePulse(val initialDelay: Long = 0, val immediate: Boolean = false) {
    var onTick: (() -> Unit)? = null
    var onBackgroundTick: (() -> Unit)? = null

    fun start(scope: CoroutineScope): Job = scope.launch { runPulse() }

    fun log(message: String) {
        Log.d("TimePulse", message)
    }
}
