package unnamed

/** The weather data repository: its requests go through the network module (ApiRequest). */
object Repository {
    @JvmStatic
    fun getInstance(): Repository = this
}
