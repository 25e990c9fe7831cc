package com.obraren.tools.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment made from one layout ([getLayoutId]) that is told when the user sees it: [onVisible] when it is
 * resumed and visible to the user (in a pager: the selected page), [onInvisible] when that ends.
 */
abstract class LayoutBaseFragment : Fragment() {
    lateinit var rootView: View

    /** Whether the page has been shown to the user once. */
    @JvmField
    var hasBeenVisible = false

    private var shown = false

    abstract fun getLayoutId(): Int

    fun getHostActivity(): Activity? = activity

    /** Whether a voice broadcast is playing on the page; this base plays none. */
    open fun isVoiceBusy(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    /** The page is shown; the first time, it fetches its data ([lazyFetchData]) first. */
    open fun onVisible() {
        if (!fetched) {
            fetched = true
            lazyFetchData()
        }
        if (!adLoadRequested) loadAd()
    }

    open fun onInvisible() {}

    open fun onLazyLoad() {}

    private fun updateShown() {
        @Suppress("DEPRECATION")
        val now = isResumed && userVisibleHint && !isHidden
        if (now == shown) return
        shown = now
        if (now) onVisible() else onInvisible()
    }

    override fun onResume() {
        super.onResume()
        updateShown()
    }

    override fun onPause() {
        super.onPause()
        updateShown()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        @Suppress("DEPRECATION")
        super.setUserVisibleHint(isVisibleToUser)
        updateShown()
    }

    private var fetched = false

    /** Fetches the page's data, once, when the page is first shown. */
    open fun lazyFetchData() {}

    /** Set when the page is asked to reload ([unnamed.Refreshable.refreshData]). */
    @JvmField
    var pendingLoad = false

    /** Loads the page's data; called once its views are made. */
    open fun initData() {}

    /** Once the layout is made: a [unnamed.Refreshable] page sets up its views ([unnamed.Refreshable.initView]), then the page loads its data. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this as? unnamed.Refreshable)?.initView()
        initData()
    }

    /** Whether the page was shown again after a change ([unnamed.Refreshable.refreshData]). */
    @JvmField
    var isRefreshed = false

    private var loadingDialog: android.app.Dialog? = null

    /** A spinning wheel over the page while its data loads. */
    fun showLoadingDialog() {
        val host = activity ?: return
        val dialog = loadingDialog ?: android.app.Dialog(host).also {
            it.setContentView(android.widget.ProgressBar(host))
            loadingDialog = it
        }
        dialog.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /** Whether the page was just shown again ([isRefreshed], which this clears): it needs no reload this time. */
    fun shouldSkipRefresh(): Boolean {
        if (!isRefreshed) return false
        isRefreshed = false
        return true
    }

    /** ARouter fills the page's @Autowired fields from its arguments. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
    }

    /** Whether the page's ad was asked for ([loadAd], once, when the page is first shown). */
    @JvmField
    var adLoadRequested = false

    /** The ad scene of the page. */
    @JvmField
    var sceneKey: String? = null

    /** Asks for the page's ad; this base shows none. */
    open fun loadAd() {
        adLoadRequested = true
    }

    /** Whether the page used the back press. */
    open fun onBackPressed(): Boolean = false
}
