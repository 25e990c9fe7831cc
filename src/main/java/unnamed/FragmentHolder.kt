package unnamed

/** Hands a fragment to the view model that fills it (see WeatherFragment$3). */
interface FragmentHolder
