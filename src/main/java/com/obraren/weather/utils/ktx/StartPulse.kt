/*
 * Runs a TimePulse tick loop as a suspend extension: onTick runs on the caller's context, while
 * onBackgroundTick runs on Dispatchers.IO, through startPulseInner for the immediate tick and
 * startPulseRepeat for each later one.
 */
package com.obraren.weather.utils.ktx

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.StringDecoder
import kotlin.coroutines.coroutineContext

// Waits for the initial delay, optionally ticks once right away, then ticks every 4 seconds until the job is no longer active.
internal suspend fun TimePulse.runPulse() {

    // Zero or negative values skip the initial wait.
    if (initialDelay > 0) {
        delay(initialDelay)
    }

    if (immediate) {

        onTick?.invoke()

        onBackgroundTick?.run {

            // withContext suspends until the callback returns, so ticks never overlap.
            withContext(Dispatchers.IO) {

                startPulseInner(this@run)

            }
        }
    }

    val startPulseJob = coroutineContext[Job]

    if (startPulseJob != null && !startPulseJob.isActive){

        return
    }

    var i = 0

    repeat(10, { i++ })

    delay(4000)

    while (true) {

        onTick?.invoke()

        onBackgroundTick?.run {

            withContext(Dispatchers.IO) {

                startPulseRepeat(this@run)

            }

        }

        log(StringDecoder.decode(""))

        val startPulseJob = coroutineContext[Job]

        // A cancelled job ends the loop before the next wait.
        if (startPulseJob != null && !startPulseJob.isActive){

            return
        }

        repeat(10, { i++ })

        delay(4000)

    }
}
