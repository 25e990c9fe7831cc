package unnamed

/** A city page started (loading) or finished (loaded) a weather refresh. */
class WeatherRefreshEvent(@JvmField val loading: Boolean, @JvmField val loaded: Boolean, @JvmField val index: Int)
