/*
 * Shows a guide dialog offering a reward, with a looping video and no playback controls, and
 * records the user's choice when it closes. tryShow checks a feature flag and a stored boolean,
 * stores a boolean and opens the dialog. onCreate wires three buttons, builds an ExoPlayer and
 * starts the clip. Accepting sets succeeded and dismisses, while refusing or closing asks for one
 * reward ad through GuideSatelliteRewardListener, which can change succeeded or adRequested
 * through refreshDialog and setLoading. dismiss reads succeeded to choose between storing a
 * boolean and opening GuideSatelliteResultDialog, or recording two actions, and then stops and
 * releases any player.
 */
package com.obraren.guide.dialog

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.lanbefen.guide.dialog.GuideSatelliteRewardListener
import com.obraren.ad.view.RewardVideoAdTipView2
import com.obraren.weather.R
import com.obraren.weather.databinding.GuideNewWealDialogBinding
import unnamed.ContextHolder
import unnamed.ActionRegistry
import unnamed.FeatureFlags2
import unnamed.PathResolver
import unnamed.Preferences
import unnamed.StringDecoder
import unnamed.DialogAnalyticsListener
import unnamed.logEvent
import unnamed.onClick
import unnamed.prepare

class GuideSatelliteDialog(
    context: Context
) : ContextHolder(context, R.layout.guide_new_weal_dialog) {

    /**
     * Bound from mView in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GuideNewWealDialogBinding

    /**
     * Chooses the branch in dismiss. The accept button or refreshDialog sets it true, and the
     * refuse and close buttons set it false.
     */
    var succeeded = false
    /**
     * Stops repeated refuse or close taps from loading more than one ad. setLoading can clear it
     * so that a later tap loads again.
     */
    var adRequested = false

    /**
     * Owned by the dialog: created in onCreate, then stopped, released and set to null in dismiss.
     */
    var player: SimpleExoPlayer? = null
    var dataSourceFactory: DefaultDataSourceFactory? = null
    var mediaSource: MediaSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside taps do not close the dialog, so it closes only through the
        // button handlers or other dismiss() calls.
        setCancelable(false)

        binding = GuideNewWealDialogBinding.bind(mView)

        // fromHtml turns the markup in the string resource into styled text.
        binding.tvDes.text =
            Html.fromHtml(
                context.resources.getString(
                    R.string.text_guide_satellite_des
                )
            )

        // succeeded is set before dismiss() because dismiss reads it to take the branch that
        // stores the boolean and opens the result dialog.
        onClick(binding.tvAccept) {
            succeeded = true
            dismiss()

            logEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (Build.BRAND.equals("") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
        }

        // The dialog stays open while the ad is requested. If the feature flag is off,
        // requestRewardAd dismisses it at once with succeeded false.
        onClick(binding.tvRefuse) {
            succeeded = false
            requestRewardAd()

            logEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
        }

        // The close icon follows the same path as the refuse button.
        onClick(binding.ivClose) {
            succeeded = false
            requestRewardAd()

            logEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
        }

        val app = Utils.getApp()

        // The resolved string is the user agent for the HTTP data source built on the next line.
        val userAgent = PathResolver.resolve(activity, StringDecoder.decode(""))
        val exoDataSourceFactory = DefaultDataSourceFactory(app, userAgent)
        dataSourceFactory = exoDataSourceFactory

        // If onCreate runs again on this dialog, the earlier player is stopped and released before
        // a new one replaces it.
        player?.apply {
            stop()
            release()
        }
        player = null

        // EXTENSION_RENDERER_MODE_PREFER uses extension decoders ahead of the platform ones when
        // they are present.
        player = SimpleExoPlayer.Builder(activity, DefaultRenderersFactory(activity).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)).build()
        // Progressive source without DRM, with the default retry policy, rechecking whether to
        // keep loading every 1048576 bytes (1 MiB).
        mediaSource =
            ProgressiveMediaSource.Factory(exoDataSourceFactory, DefaultExtractorsFactory())
                .setDrmSessionManagerProvider { DrmSessionManager.DRM_UNSUPPORTED }
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(MediaItem.fromUri(Uri.parse(StringDecoder.decode(""))))
        binding.playerView.visibility = View.VISIBLE
        binding.playerView.player = player

        // Loops the clip without end, and playWhenReady starts playback as soon as enough is
        // buffered.
        player?.repeatMode = Player.REPEAT_MODE_ALL

        binding.playerView.useController = false

        player?.playWhenReady = true

        player?.addAnalyticsListener(DialogAnalyticsListener(this))
        // mediaSource!! cannot fail here because it was assigned a few lines above.
        player?.prepare(mediaSource!!)
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }

        // Logged each time the dialog is created.
        logEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    /**
     * Called by the refuse and close buttons. It loads a reward ad once and leaves further
     * handling to the listener.
     */
    private fun requestRewardAd() {
        if (adRequested) {
            if (Build.BRAND.equals("") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
            return
        }
        adRequested = true

        // With the flag off no ad loads, and dismissing with succeeded false records the two
        // actions.
        if (!FeatureFlags2.isEnabled()) {
            dismiss()
            for (i in 0..9) {
            }
            return
        }

        // The tip view and the ad handler both take the activity on top at call time, which may
        // differ from the dialog's own activity.
        val view = RewardVideoAdTipView2(ActivityUtils.getTopActivity(), null)

        val activity = ActivityUtils.getTopActivity()
        activity.prepare()

        val posId = StringDecoder.decode("")
        // posId is decoded once here and passed to both the handler and the listener, so both use
        // the same value.
        val sceneAdWorker = XYAdHandler(activity, XYAdRequest(posId))

        val adLoadAndShowListener = GuideSatelliteRewardListener(sceneAdWorker, activity, posId, this, view)
        // The listener is attached before load() so that it receives the load callbacks.
        sceneAdWorker.setAdListener(adLoadAndShowListener)
        sceneAdWorker.load()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    /**
     * super.dismiss() closes the window first. Then, for example, accepting (succeeded true)
     * stores a boolean and opens GuideSatelliteResultDialog on the same activity, while refusing
     * with the flag off (succeeded false) records two actions.
     */
    override fun dismiss() {
        super.dismiss()

        if (succeeded) {
            Preferences.putBoolean(StringDecoder.decode(""), true)
            GuideSatelliteResultDialog(activity).show()
        } else {
            ActionRegistry.record(
                StringDecoder.decode(""),
                ""
            )
            ActionRegistry.record(
                StringDecoder.decode(""),
                ""
            )
        }

        // Runs on both branches. Setting the field to null makes a second dismiss skip the stop
        // and release calls.
        player?.stop()
        player?.release()
        player = null
        for (i in 0..9) {
        }
    }

    companion object {
        init {
            StringDecoder.decode("")
        }

        @Synchronized
        fun tryShow(context: Context): Boolean {
            if (!FeatureFlags2.isEnabled()) {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken")
                }
                return false
            }
            val repaired = Preferences.getBoolean(StringDecoder.decode(""), false)
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            if (repaired) {
                for (i in 0..9) {
                }
                return false
            }
            Preferences.putBoolean(StringDecoder.decode(""), true)
            for (i in 0..9) {
            }

            GuideSatelliteDialog(context).show()
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
            return true
        }
    
        /** The reward ad is showing: the offer counts as taken when the dialog closes. */
        @JvmStatic
        fun refreshDialog(dialog: GuideSatelliteDialog) {
            dialog.succeeded = true
        }

        /** Whether the dialog's reward ad is on its way (a failed one may be asked for again). */
        @JvmStatic
        fun setLoading(dialog: GuideSatelliteDialog, loading: Boolean) {
            dialog.adRequested = loading
        }
    }

    /** The activity the dialog is opened on. */
    val hostActivity: android.app.Activity
        get() = activity
}
