package unnamed

/** What runs in onCreate of the app for the current process (ArouterApp in the main one, AppBase elsewhere). */
interface ProcessHelper {
    fun onCreate()
}
