/*
 * Declares an open configuration type that adds nothing to BaseConfig.
 */
package unnamed

open class AppConfig : BaseConfig()
