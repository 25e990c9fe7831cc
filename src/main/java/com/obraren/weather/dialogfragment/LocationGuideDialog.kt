/*
 * Runs as a guide screen on the activity_location_guide_dialog layout. Opening it sets a
 * preference flag to true and logs an event. Tapping the close image logs another event and
 * finishes the activity.
 */
package com.obraren.weather.dialogfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.obraren.weather.R
import unnamed.AppPreferences
import unnamed.EventLogger2
import unnamed.StringDecoder

class LocationGuideDialog : AppCompatActivity() {

    var closeButton: ImageView? = null
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_guide_dialog)
        // The flag is set as soon as the screen is created, before any user action.
        AppPreferences.setFlag(this, true)

        EventLogger2.logEvent(StringDecoder.decode(""),
            *arrayOf(StringDecoder.decode(""), StringDecoder.decode("")))
        closeButton = findViewById(R.id.iv_Close)
        // The ?. call skips the listener if findViewById returned null.
        closeButton?.setOnClickListener {
            EventLogger2.logEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
            finish()
        }
    }
}
