package unnamed

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer

/** Makes the player of a voice broadcast (ExoPlayer) as it starts; a player left from an earlier one is released. */
object AudioPlayerController {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun playAudio(context: Context) {
        PlayerHolder.player?.release()
        PlayerHolder.player = SimpleExoPlayer.Builder(context).build()
    }

    /** Another name of [playAudio]. */
    @JvmStatic
    fun initialize(context: Context) = playAudio(context)
}
