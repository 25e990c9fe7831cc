package unnamed

import android.content.Context

/** Opens other apps for the user. */
object ActivityHelper {
    private const val GOOGLE_PLAY = "com.android.vending"

    /** Opens this app's page in Google Play (through [MarketLauncher]). */
    @JvmStatic
    fun launchGooglePlay(context: Context) {
        MarketLauncher.openMarket(context, context.packageName, GOOGLE_PLAY)
    }

    /** The city tap of the voice screen: it only reports the tap (analytics, see [EventTracker]). */
    @JvmStatic
    fun init(activity: android.app.Activity?) {
        EventTracker.trackEvent("voice_city_click", activity?.javaClass?.simpleName ?: "")
    }
}
