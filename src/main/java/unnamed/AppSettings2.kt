package unnamed

/** The home screen's settings. */
object AppSettings2 {
    /** Whether the main screen runs the home guide (GuideEvent 2) before it starts the app. */
    @JvmStatic
    fun isGuideEnabled(): Boolean = true
}
