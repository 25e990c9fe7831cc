package unnamed

/** Called when a class of the app is first loaded (the widget's); nothing is registered with it here. */
object ClassLoadHook {
    @JvmStatic
    fun onClassLoad() {
    }
}
