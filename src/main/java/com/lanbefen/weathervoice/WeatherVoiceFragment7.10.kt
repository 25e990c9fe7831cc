package com.lanbefen.weathervoice

import android.content.Context
import android.media.AudioManager
import android.view.View
import com.blankj.utilcode.util.RomUtils
import com.quavanix.tools.fragment.LayoutBaseFragment
import com.lanbefen.weather.databinding.WeatherVoiceFragment7Binding
import com.lanbefen.weather.model.bean.PairBean
import com.lanbefen.weather.viewmodel.bean.AnimType
import unnamed.BuildChecker
import unnamed.PlatformFlags
import unnamed.ReviewGate
import unnamed.ServiceLocator
import unnamed.StringDecoder

class WeatherVoiceFragment7 : LayoutBaseFragment() {
    var isPrepared = false
    var pendingPlay = false
    lateinit var binding: WeatherVoiceFragment7Binding

    // Only the listed ROMs (or an enabled policy) qualify, and then only when a service is available
    fun isRomSupported(): Boolean {
        if (BuildChecker.isTestBuild()) return false
        if (BuildChecker.isInternal()) return false
        if (!RomUtils.isOppo() && !RomUtils.isOneplus()
            && !ReviewGate.policy.isEnabled() && !RomUtils.isVivo()
        ) return false
        return ServiceLocator.current().findService() != null
    }

    fun isWindVisible(): Boolean = isPrepared

    val isRealtimeVisible: Boolean
        get() = pendingPlay

    /* ---------------- Helpers ---------------- */

    // Shows the layout for the given animation type and animates the layout of the previous step
    fun showAnimView(isFlipAlphaAnimation: Boolean, pair: PairBean) {
        when (pair.anim) {
            AnimType.REALTIME_WEATHER -> {
                binding.realtimeLayout.visibility = View.VISIBLE
                startAnimation(binding.timeLayout)
            }

            AnimType.TEMPERATURE -> {
                binding.temperatureLayout.visibility = View.VISIBLE
                startAnimation(binding.realtimeLayout)
            }

            AnimType.AIR -> {
                binding.airLayout.visibility = View.VISIBLE
                startAnimation(binding.windLayout)
            }

            AnimType.WIND -> {
                binding.windLayout.visibility = View.VISIBLE
                startAnimation(binding.temperatureLayout)
            }

            AnimType.TIME -> binding.timeLayout.visibility = View.VISIBLE

            AnimType.TEMPERATURE_AREA -> {
                binding.temperatureAreaLayout.visibility = View.VISIBLE
                startAnimation(binding.dayNightLayout)
            }

            AnimType.DIURNAL_TEMPERATURE -> {
                binding.diurnalLayout.visibility = View.VISIBLE
                startAnimation(binding.temperatureAreaLayout)
            }

            AnimType.DAY_NIGHT_WEATHER -> {
                binding.dayNightLayout.visibility = View.VISIBLE
                startAnimation(binding.airLayout)
            }

            AnimType.NONE -> PlatformFlags.platformOnNone()

            else -> {}
        }
    }

    fun setMusicVolume(context: Context, music: Int) {
        (context.getSystemService(StringDecoder.decode("")) as AudioManager).setStreamVolume(
            AudioManager.STREAM_MUSIC, music, 0
        )
    }
}
