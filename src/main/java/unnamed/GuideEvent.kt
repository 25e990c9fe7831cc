package unnamed

/** A step of the home guide, sent on EventBus to HomeGuidePresenter (6: start the app, 10: open the start page). */
class GuideEvent @JvmOverloads constructor(val type: Int, val show: Boolean = true)
