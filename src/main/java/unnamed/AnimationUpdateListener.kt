package unnamed

import android.animation.ValueAnimator
import com.quavafen.template.module.wallpaper.LiveWallpaperService

/** Each frame of the wallpaper preview's animation is drawn to the surface. */
class AnimationUpdateListener(private val surfaceView: LiveWallpaperService.LiveEngine.SurfaceViewTemplate) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        surfaceView.drawToSurface()
    }
}
