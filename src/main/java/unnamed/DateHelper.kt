package unnamed

/** Dates of the 40-day forecast ("yyyy-MM-dd") as the card names them. */
object DateHelper {
    @JvmStatic
    fun resolveDate(date: String?): String = date ?: ""
}
