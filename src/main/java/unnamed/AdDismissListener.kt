package unnamed

/** A page that shows an ad and closes when the ad is dismissed. */
interface AdDismissListener {
    fun finishAd()
}
