package unnamed

/** Whether this is a debuggable build (BuildChecker). */
object DebugFlags {
    @JvmStatic
    fun isDebug(): Boolean = BuildChecker.isDebug
}
