package unnamed

import android.media.MediaPlayer
import com.quavafen.template.module.wallpaper.LiveWallpaperService

/** The wallpaper preview's sound has played: its player is released. */
class PlaybackCompletion(private val engine: LiveWallpaperService.LiveEngine) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
        if (engine.mediaPlayer === mp) engine.mediaPlayer = null
    }
}
