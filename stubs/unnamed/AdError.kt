package unnamed

/** Stand-in: the ad SDK's error report under its other name (the listener's onAdError takes one type). */
typealias AdError = AdErrorInfo
