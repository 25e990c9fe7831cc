package unnamed;

import com.obraren.weather.ChinaWeatherMapActivity;
import com.obraren.weather.adapter.CityListAdapter;

/** The China weather map's listener of its city list (the adapter's rows act on this screen). */
public class WeatherMapHost implements CityListAdapter.ItemClickListener {
    public final ChinaWeatherMapActivity activity;

    public WeatherMapHost(ChinaWeatherMapActivity activity) {
        this.activity = activity;
    }
}
