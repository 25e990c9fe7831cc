package unnamed

/** The weather a smart-notify city is to be notified of (SmartEntity.type) for the city of the given code. */
class WeatherData(var cityCode: String?, var type: Int)
