/*
 * Stand-in for the ad SDK's video-ad state callback (not in the first commit; there is no ad service here).
 */
package unnamed

fun interface ExcitationAdCallback {
    fun onStateChanged(state: Int)
}
