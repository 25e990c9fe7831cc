package unnamed

/** One step of a guide, run by [StepManager]. */
interface GuideStep {
    fun isActive(): Boolean
    fun init()
    fun onShow()
    fun update()
}
