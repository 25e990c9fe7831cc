package unnamed

import com.google.android.exoplayer2.SimpleExoPlayer

/** The player of the voice broadcast that is playing (made by [AudioPlayerController]). */
object PlayerHolder {
    @JvmField
    var player: SimpleExoPlayer? = null
}
