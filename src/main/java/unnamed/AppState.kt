package unnamed

/** The user's standing with the app beyond membership: a blocked account, a trial running. Neither is set here. */
object AppState {
    @JvmField
    var blocked: Boolean = false

    @JvmField
    var trial: Boolean = false

    @JvmStatic
    fun isBlocked(): Boolean = blocked

    @JvmStatic
    fun isTrial(): Boolean = trial
}
