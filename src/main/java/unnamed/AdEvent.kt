package unnamed

/** An interstitial ad (AdLoader2) failed, was clicked, shown or dismissed (posted on EventBus). */
class AdEvent
