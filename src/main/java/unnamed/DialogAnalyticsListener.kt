package unnamed

import android.view.View
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.obraren.guide.dialog.GuideSatelliteDialog

/** Watches the satellite dialog's video: when it can't be played, the dialog shows no player. */
class DialogAnalyticsListener(private val dialog: GuideSatelliteDialog) : AnalyticsListener {
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        dialog.binding.playerView.visibility = View.GONE
    }
}
