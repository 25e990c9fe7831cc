package unnamed

import com.quavafen.template.module.wallpaper.LiveWallpaperService
import io.reactivex.functions.Consumer

/** The live wallpaper's timer: each tick fetches the weather of its badge again. */
class IntervalConsumer(private val engine: LiveWallpaperService.LiveEngine) : Consumer<Long> {
    override fun accept(tick: Long) {
        engine.scheduleRefresh()
    }
}
