package unnamed

import java.io.Serializable

/** The page data's summary of the 15-day forecast (no member of it is read). */
class Forecast15Summary : Serializable
