/*
 * Stand-in for the speech engine that readies the voice broadcast player (not in the first commit; it can't be had
 * here): there is nothing to ready.
 */
package unnamed

object VoiceHelper {
    @JvmStatic
    fun prepare() {}
}
