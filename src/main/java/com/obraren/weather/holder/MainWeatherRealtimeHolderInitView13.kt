/*
 * Starts Weather40DayActivity2 from the holder's context and then records one five-argument event.
 */
package com.obraren.weather.holder

import android.content.Intent
import com.obraren.weather.Weather40DayActivity2
import unnamed.EventLogger2
import unnamed.StringDecoder

class MainWeatherRealtimeHolderInitView13(private val holder: MainWeatherRealtimeHolder) :
    () -> Unit {

    override operator fun invoke(): Unit {
        // The Intent sets no FLAG_ACTIVITY_NEW_TASK, so the holder's context must be an Activity.
        // Starting an activity this way from another kind of context throws.
        holder.context.startActivity(
            Intent(
                holder.context,
                Weather40DayActivity2::class.java
            )
        )
        // Reached only if startActivity returns without throwing.
        EventLogger2.record(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        val result = Unit
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return result
    }
}
