package unnamed

/** The video-ad state callback ([AdLoadListener2]'s states). */
fun interface ExcitationAdCallback {
    fun onStateChanged(state: Int)
}
