/*
 * Opens the voice broadcast screen for one city. The start method packs the city's name and code
 * into the intent. onCreate reads them back, stores them as the voice city in the app settings and
 * adds the fragment to the container.
 */
package com.lanbefen.weathervoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanbefen.weather.R
import unnamed.AppSettings

/** The voice broadcast screen of a city: it shows [WeatherVoiceFragment7] (the city's name and code in the intent). */
class WeatherVoicePlayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weather_15day_activity)
        // A missing extra becomes an empty string, so the settings and the fragment get a text
        // here, not null.
        val name = intent.getStringExtra(EXTRA_CITY_NAME) ?: ""
        val code = intent.getStringExtra(EXTRA_CITY_CODE) ?: ""
        AppSettings.setVoiceCity(name, code)
        // This runs only on a fresh create. After a recreation the fragment manager restores the
        // earlier fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, WeatherVoiceFragment7.newInstance(name, code))
                .commit()
        }
    }

    companion object {
        const val EXTRA_CITY_NAME = "cityName"
        const val EXTRA_CITY_CODE = "cityCode"

        @JvmStatic
        fun start(context: Context, cityName: String?, cityCode: String?) {
            val intent = Intent(context, WeatherVoicePlayActivity::class.java)
                .putExtra(EXTRA_CITY_NAME, cityName)
                .putExtra(EXTRA_CITY_CODE, cityCode)
            // Android needs a new task when an activity is started from a context that is not an
            // activity, such as the application.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
