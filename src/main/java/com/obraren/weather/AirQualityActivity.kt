package com.obraren.weather

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** The screen of the air-quality page ([AirQualityFragment]): the weather home's current city; the page's back button ends it. */
class AirQualityActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.air_quality_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.air_quality_container, AirQualityFragment().apply { arguments = intent.extras ?: Bundle() }).commitNow()
        }
    }
}
