/*
 * Invokes the given callback once, in the caller's coroutine context.
 */
package com.obraren.weather.utils.ktx

internal suspend fun startPulseRepeat(it: () -> Unit) {

    var i = 0

    repeat(10, { i++ })

    it.invoke()
}
