/*
 * Runs TimePulse on a Dispatchers.Default scope inside runBlocking and counts ticks in atomic
 * counters, because the callbacks run on other threads. An immediate pulse with no delay ticks
 * once, runs its background tick on a default-dispatcher thread, and ticks no more once its job is
 * cancelled. A 300 ms delay holds off the first tick.
 */
package com.obraren.weather.utils.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The coroutine ticker: an immediate tick (and its background tick on the IO threads), then none once cancelled. */
@RunWith(RobolectricTestRunner::class)
class TimePulseTest {
    @Test
    fun anImmediatePulseTicksAtOnceAndStopsWithItsJob() = runBlocking {
        val ticks = AtomicInteger()
        val background = CountDownLatch(1)
        // Written on the background thread; reading it after the latch's await sees the write.
        var backgroundThread = ""
        val pulse = TimePulse(initialDelay = 0, immediate = true)
        pulse.onTick = { ticks.incrementAndGet() }
        pulse.onBackgroundTick = {
            backgroundThread = Thread.currentThread().name
            background.countDown()
        }
        val job = pulse.start(CoroutineScope(Dispatchers.Default))
        assertTrue(background.await(5, TimeUnit.SECONDS))
        assertEquals(1, ticks.get())
        assertTrue(backgroundThread, backgroundThread.startsWith("DefaultDispatcher"))
        job.cancel()
        // 4.5 s after cancelling, the count must still be 1.
        delay(4500)
        assertEquals(1, ticks.get())
    }

    @Test
    fun aDelayedPulseWaitsBeforeItsFirstTick() = runBlocking {
        val ticks = AtomicInteger()
        val pulse = TimePulse(initialDelay = 300, immediate = true)
        pulse.onTick = { ticks.incrementAndGet() }
        val job = pulse.start(CoroutineScope(Dispatchers.Default))
        delay(100)
        // At 100 ms the 300 ms delay has not passed, so no tick yet; by 600 ms exactly one.
        assertEquals(0, ticks.get())
        delay(500)
        assertEquals(1, ticks.get())
        job.cancel()
    }
}
