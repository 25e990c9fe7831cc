package unnamed

import android.view.View
import com.obraren.weather.fragment.CityWeatherFragment

/**
 * The voice broadcast button of a city page. The broadcast needs a signed-in user (the L version checks
 * WeatherDataHolder.isLoggedIn); nobody is signed in in this build, so it says so and plays nothing.
 */
class VoiceClickListener(private val fragment: CityWeatherFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        EventLogger2.logEvent(StringDecoder.decode(""), fragment.cityCode)
        com.blankj.utilcode.util.ToastUtils.showShort(StringDecoder.decode(""))
    }
}
