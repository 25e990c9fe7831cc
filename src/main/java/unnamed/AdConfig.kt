package unnamed

/** The ad slots of the cards (stand-in for the ad SDK's slot calls): no ad is loaded or shown. */
object AdConfig {
    @JvmStatic
    fun refresh() {}

    @JvmStatic
    fun showSlot(slot: Int, x: Int, y: Int) {}

    /** Opens the ad SDK's page that the web page's launch parameters name: the ad SDK has no pages here. */
    @JvmStatic
    fun launch(activity: android.app.Activity?, params: org.json.JSONObject?) {
        android.util.Log.i("AdConfig", "no ad SDK page for $params")
    }
}
