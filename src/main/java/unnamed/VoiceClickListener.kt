package unnamed

import android.view.View
import com.lanbefen.weathervoice.WeatherVoicePlayActivity
import com.obraren.weather.fragment.CityWeatherFragment

/**
 * The voice broadcast button of a city page. The broadcast needs a signed-in user (the L version checks
 * WeatherDataHolder.isLoggedIn; here the app's signed-in user is UserInfoHolder's): nobody signed in, it says so and
 * plays nothing; a signed-in user gets the city's voice broadcast screen.
 */
class VoiceClickListener(private val fragment: CityWeatherFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        EventLogger2.logEvent(StringDecoder.decode(""), fragment.cityCode)
        if (UserInfoHolder.getUserInfo() == null) {
            com.blankj.utilcode.util.ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        WeatherVoicePlayActivity.start(v.context, fragment.cityName, fragment.cityCode)
    }
}
