package unnamed

/** A state of the weather pages posted to the app's live values (25: the widget was added). */
class CityWeatherState(val state: Int)
