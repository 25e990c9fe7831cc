/*
 * An activity reachable through the ARouter path "/weather/VoiceDialectPlayActivity" that reuses
 * the 15-day weather layout as its screen and places a WeatherVoiceFragment6 into its fragment
 * container.
 */
package com.obraren.weathervoice

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.weather.R
import com.obraren.weather.databinding.Weather15dayActivityBinding
import unnamed.StringDecoder

@Route(path = "/weather/VoiceDialectPlayActivity")
class VoiceDialectPlayActivity : AbstractActivity<ViewBinding>() {
    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        // The binding is typed only as ViewBinding to satisfy AbstractActivity's generic
        // parameter.
        val binding = Weather15dayActivityBinding.inflate(
            layoutInflater
        )
        for (i in 0..9) {
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }

    public override fun setContentLayout() {
        setContentView(R.layout.weather_15day_activity)
    }

    public override fun addFragment() {
        // The fragment is built with the flag set to true.
        val voiceFragment = WeatherVoiceFragment6(true)
        // commitAllowingStateLoss lets the add run after the activity has saved its state, but
        // that add can be lost if the activity is later restored.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, voiceFragment, StringDecoder.decode(""))
            .commitAllowingStateLoss()
    }
}
