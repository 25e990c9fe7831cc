/*
 * Groups dialog fragments built on one base that inflates whatever layout id a subclass sets
 * before its view is created. The red-packet flow dialog fills its texts from a CoinBeanItem,
 * loads a banner ad into a container and sizes a top spacer by the cached notch state. The video
 * dialog starts a coroutine that preloads a video ad; that coroutine calls back into the dialog to
 * set its message and loading state and to show the ad. The smart-notify dialogs fill a city list
 * from an asynchronous query, hold a weather listener, or show a plain alert. Each dialog that
 * creates a coroutine scope in onViewCreated cancels it in onDestroy.
 */
package com.obraren.weather.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.jakewharton.rxbinding2.view.RxView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdPath
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.ad.AutoHandleVideoAd
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import unnamed.AppCoroutineScope
import unnamed.CoinBeanItem
import unnamed.CoroutineHelper
import unnamed.TaskScope
import unnamed.DebugConfig
import unnamed.FlowCallback
import unnamed.FlowResult
import unnamed.ImmersiveHelper
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.TextUtils2
import unnamed.ContinueClickSubscriber

class DialogHelper {

    /**
     * Subclasses must set contentLayout, here always in init, before onCreateView runs, because
     * the default 0 is not a layout id.
     */
    abstract class BaseDialog : DialogFragment() {
        @LayoutRes
        @JvmField
        protected var contentLayout = 0

        fun setContentLayout(@LayoutRes contentLayout: Int) {
            this.contentLayout = contentLayout
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // attachToRoot is false because the DialogFragment adds the returned view to its
            // dialog itself.
            return inflater.inflate(this.contentLayout, container, false)
        }
    }

    class RedPacketFlowDialog : BaseDialog() {

        /**
         * Must be set before the view is created: when it is null, onViewCreated fills no text and
         * loadAd returns at once.
         */
        @JvmField
        var packetInfo: CoinBeanItem? = null
        @JvmField
        var flowSubject: FlowCallback<FlowResult>? = null
        @JvmField
        var activity: Activity? = null
        @JvmField
        var sceneId: String? = null
        @JvmField
        var adWorker: AdWorker? = null
        @JvmField
        var disposable: TaskScope? = null

        init {
            setContentLayout(R.layout.layout_dialog_got_red_packet_coin)
        }

        override fun onAttach(context: Activity) {
            super.onAttach(context)
            // The attached activity is kept for loadAd's AdWorker and for the notch check in
            // onViewCreated.
            activity = context
        }

        override fun onDestroy() {
            super.onDestroy()
            adWorker?.loadInUiThread()
            // Clearing the field makes any later loadAd build a new worker instead of reusing this
            // one.
            adWorker = null
            disposable?.let { CoroutineHelper.cancelScope(it, null, 1) }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            this.view?.findViewById<MediumTextView>(R.id.ldgrpc_continue)?.run {
                // Only the first click in each two-second window reaches ContinueClickSubscriber,
                // so quick repeated taps act once.
                RxView.clicks(this)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ContinueClickSubscriber(this@RedPacketFlowDialog))
            }
            StatusBarHelper.logMessage(StringDecoder.decode(""))
            // Created before loadAd and cancelled in onDestroy.
            disposable = CoroutineHelper.createScope()
            // Runs before packetInfo is checked below, but loadAd checks it itself.
            loadAd()

            val coinBeanInfo = packetInfo
            if (coinBeanInfo == null) {
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                return
            }
            // The raw cash amount is shown as is, then divided by 10000 for the approximate text:
            // 12345 gives 1.2345, which rounds to 1.23 and is shown between 约 and 元. The two
            // thresholds test the unrounded value, so 0.012 is above 0.01 and is shown as 0.01,
            // while 0.008 takes the decoded string instead of a number.
            val finalCoinCount = coinBeanInfo.cashAmount
            this.view?.findViewById<TextView>(R.id.ldgc_cash)?.text = "$finalCoinCount"
            this.view?.findViewById<MediumTextView>(R.id.lgdc_gold_equal)?.text = TextUtils2.newBuilder('约').append(finalCoinCount.div(10000.0).run {
                val amount = this
                BigDecimal(this).setScale(2, BigDecimal.ROUND_HALF_EVEN).run {
                    when {
                        amount <= 0.0 -> StringDecoder.decode("")
                        amount <= 0.01 -> StringDecoder.decode("")
                        else -> this.toString()
                    }
                }
            }).append('元').toString()
            this.view?.findViewById<TextView>(R.id.ldgrpc_gold_total)?.run {
                text = "${coinBeanInfo.goldTotal}"
            }
            this.view?.findViewById<Space>(R.id.space_top)?.run {
                // Without an attached activity the spacer keeps the height from its layout.
                val act = activity ?: return
                layoutParams?.run {
                    // Cached notch state, filled from the decor view or the activity on first use
                    var hasNotch = false
                    val cached = ImmersiveHelper.hasNotch
                    // The notch state is worked out only while ImmersiveHelper has none stored;
                    // afterwards the stored value is reused.
                    if (cached == null) {
                        if (ImmersiveHelper.shouldCheckDecorView()) {
                            val window = act.window
                            if (window != null) {
                                val decorView = window.decorView
                                // When checkNotch returns false, hasNotch stays false and the
                                // short spacer height is used.
                                if (decorView != null && ImmersiveHelper.checkNotch(decorView)) {
                                    hasNotch = ImmersiveHelper.hasNotch
                                }
                            }
                        } else {
                            ImmersiveHelper.hasNotch = ImmersiveHelper.detectNotch(act)
                            hasNotch = ImmersiveHelper.hasNotch
                        }
                    } else {
                        hasNotch = cached
                    }
                    // 50dp with a notch, 22dp without, converted to pixels and truncated by toInt.
                    height = (
                        if (hasNotch) StatusBarHelper.dpToPx(50f)
                        else StatusBarHelper.dpToPx(22f)
                        ).toInt()
                }
            }

        }

        /**
         * Skipped with no packet, no container or in debug mode. A worker is built only on the
         * first call, bound to sceneId and the packet's ad position; later calls reset and reload
         * the same worker. Any exception is caught and ignored, leaving the dialog without an ad.
         */
        fun loadAd() {
            val coinInfo = packetInfo ?: return
            val adContainer = view?.findViewById<FrameLayout>(R.id.ldgc_ad_container)
            if (adContainer != null && !DebugConfig.isDebugMode()) {
                try {
                    var worker = adWorker
                    if (worker == null) {
                        val path = SceneAdPath(sceneId, coinInfo.adPosId())
                        val request = SceneAdRequest(coinInfo.requestParams().toString(), path)
                        worker = AdWorker(activity, request, AdWorkerParams().apply {
                            setBannerContainer(adContainer)
                        }, null)
                        // The listener gets both the worker and this dialog, so it can report back
                        // to the dialog.
                        worker.attachListener(RedPacketAdListener(worker, this))
                    }
                    adWorker = worker
                    worker.resetAndLoad()
                } catch (ignore: Exception) {
                }
            }
        }

        companion object {
            const val initialCount = 0
        }

    }

    /** Smart notify: picks one of the app's saved cities to add to the notified ones. */
    class SmartNotifySelectCityDialog : BaseDialog() {
        class City(val cityName: String?, val areaCode: String?, val cityCode: String?)

        var listener: ((City) -> Unit)? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val list = android.widget.ListView(inflater.context)
            val app = inflater.context.applicationContext
            // The query answers asynchronously, so the ListView is returned empty and only gets
            // its adapter in onSuccess; on failure it stays empty.
            unnamed.CityInfoService.getInstance(app).query(object : unnamed.CityInfoService.QueryCallback {
                override fun onSuccess(data: List<com.lanbefen.database.bean.CityInfo>?) {
                    // name__cn becomes cityName, district_cn becomes areaCode, and a null result
                    // gives an empty list.
                    val cities = data.orEmpty().map { City(it.name__cn, it.district_cn, it.cityCode) }
                    list.adapter = android.widget.ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1,
                        cities.map { it.cityName })
                    // The clicked position indexes cities directly, since the adapter labels were
                    // built from the same list in the same order.
                    list.setOnItemClickListener { _, _, position, _ ->
                        listener?.invoke(cities[position])
                        // dismissAllowingStateLoss does not throw if the state was already saved
                        // when the click arrives.
                        dismissAllowingStateLoss()
                    }
                }

                override fun onFailed(errorMessage: String?) {
                }
            })
            return list
        }
    }

    /** Smart notify: picks which weather (air 1, rain 2, temperature 3, all 4) a city is notified of. Declared with
     * the members its caller uses: nothing shows it, so the listener is never called. */
    class SmartNotifySelectWeatherDialog : BaseDialog() {
        private var onSelect: ((unnamed.WeatherData) -> Unit)? = null

        fun setOnSelectListener(listener: (unnamed.WeatherData) -> Unit) {
            onSelect = listener
        }
    }

    /** Smart notify: the tip that no more cities can be added (the text is hidden). */
    class SmartNotifyTipDialog : BaseDialog() {
        /**
         * Returning no content view leaves the AlertDialog built in onCreateDialog as the only UI,
         * so the base layout id of 0 is never inflated.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
            android.app.AlertDialog.Builder(requireContext()).setMessage(StringDecoder.decode(""))
                .setPositiveButton(android.R.string.ok, null).create()
    }

    /**
     * The red-packet dialog that offers a video ad for the award: on showing, it preloads the video
     * ([PreloadExcitationAdLambda]), which reports the ad's state back here.
     */
    class RedPacketVideoDialog : BaseDialog() {
        @JvmField
        var packetInfo: CoinBeanItem? = null
        @JvmField
        var activityEntrance: String? = null
        var videoAd: AutoHandleVideoAd? = null
        var adState = 0
        var scope: AppCoroutineScope? = null
        @JvmField
        var activity: Activity? = null

        init {
            setContentLayout(R.layout.layout_dialog_red_packet_video)
        }

        /**
         * Returns an empty string when no entrance was set.
         */
        fun getActivityEntrance(): String = activityEntrance ?: ""

        override fun onAttach(context: Activity) {
            super.onAttach(context)
            activity = context
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Without packetInfo no scope or video ad is created, so onDestroy has nothing to
            // cancel.
            val info = packetInfo ?: return
            val adScope = CoroutineHelper.createScope()
            scope = adScope
            videoAd = AutoHandleVideoAd(view.context.applicationContext)
            // Marks when preloading starts and is handed to the preload lambda.
            val startTime = System.currentTimeMillis()
            // The lambda runs inside adScope, so cancelling that scope in onDestroy stops a
            // preload still in progress.
            CoroutineHelper.launch(adScope) { PreloadExcitationAdLambda(this@RedPacketVideoDialog, info, startTime)(this) }
        }

        override fun onDestroy() {
            super.onDestroy()
            scope?.let { CoroutineHelper.cancelScope(it, null, 1) }
            scope = null
        }

        fun setMessage(message: String) {
            // Does nothing once the view is gone; loadingState below behaves the same way.
            view?.findViewById<TextView>(R.id.rpv_message)?.text = message
        }

        fun setLoadingState(loading: Boolean) {
            view?.findViewById<View>(R.id.rpv_loading)?.visibility = if (loading) View.VISIBLE else View.GONE
        }

        fun setLastLoadTime(time: Long) {
        }

        /** The video loaded ([spendTime]: when its loading began): it is shown. */
        fun onAdLoaded(spendTime: Long) {
            val act = activity ?: return
            // Shows the ad of every worker held by videoAd on the attached activity, or nothing if
            // no activity has been attached.
            videoAd?.workers?.values?.forEach { it.showAd(act) }
        }

        fun onVideoClosed() {
            dismissAllowingStateLoss()
        }
    }
}
