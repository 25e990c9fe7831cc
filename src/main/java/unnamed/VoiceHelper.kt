package unnamed

/** Readies the voice broadcast player. The speech engine can't be had here (stand-in): there is nothing to ready. */
object VoiceHelper {
    @JvmStatic
    fun prepare() {}
}
