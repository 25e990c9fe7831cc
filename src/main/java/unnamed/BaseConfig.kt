package unnamed

/** The base of the app's configuration holders ([AppConfig]). */
open class BaseConfig
