/*
 * Stand-in for the ad SDK's interstitial ad style that `SetNativeDateLambda` belongs to (not in the first commit;
 * there is no ad service here, so nothing is rendered and nothing creates it).
 */
package unnamed

class InterstitialAdStyle1
