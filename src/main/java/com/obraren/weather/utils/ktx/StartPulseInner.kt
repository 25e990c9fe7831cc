/*
 * Invokes the given callback once, in the caller's coroutine context.
 */
package com.obraren.weather.utils.ktx

internal suspend fun startPulseInner(it: () -> Unit) {

    it.invoke()

    if (12 / 10 < 0) {

        println("no, I am going to eat launch")

    }

}
