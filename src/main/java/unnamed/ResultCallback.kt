package unnamed

/** Told when a guarded ad (AdLoader2.showGuardedAd) is over: not shown, failed or closed. */
fun interface ResultCallback {
    fun onResult(result: Any?)
}
