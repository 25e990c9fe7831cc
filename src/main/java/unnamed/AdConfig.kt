package unnamed

/** The ad slots of the cards, asked of the ad SDK (its stand-in here loads no ad, so none is shown). */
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

    /** Asks the ad SDK for the ad of the given [type] in the given [style] over the top page, and shows it once it
     * is loaded ([count] at most per request). */
    @JvmStatic
    fun show(type: Int, style: Int, count: Int) {
        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        val handler = com.cyridor.yun.major.adcore.core.XYAdHandler(activity,
            com.cyridor.yun.common.base.common.ad.XYAdRequest(StringDecoder.decode("")))
        handler.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                if (!activity.isFinishing) handler.show(activity)
            }
        })
        handler.load()
    }

    /** The slot call under another name (the voice plan's confirm): as [show]. */
    @JvmStatic
    fun setup(type: Int, style: Int, count: Int) = show(type, style, count)
}
