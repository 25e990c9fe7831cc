package com.beldavik.template.module.main

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.beldavik.template.databinding.ActivityMainBinding
import com.beldavik.template.databinding.ViewMainTabBinding
import com.beldavik.template.module.fuli.FuLiFragment
import com.beldavik.template.module.fuli.SceneSdkWebFragment
import com.blankj.utilcode.util.ActivityUtils
import com.espou.bankru.R
import com.obraren.tools.bean.MainTabBean
import com.quavafen.template.module.main.model.MainModel
import com.telravik.tool.base.fragment.AbstractFragment
import org.greenrobot.eventbus.EventBus
import unnamed.AdState
import unnamed.AppInitializer
import unnamed.GuideEvent
import unnamed.HomeGuidePresenter
import unnamed.StringDecoder

/**
 * The main screen: the home guide runs first (HomeGuidePresenter), then initApp starts the app's modules and loads
 * the tabs; each tab shows the page its route names (or the web page its address names), the tab bar switches
 * between them. Back goes to the current page first, then to the exit ad; the app ends once the exit ad is over. Back
 * from the background, the hot-start splash (openStartPage) shows over this screen.
 */
class MainActivity : AppCompatActivity() {
    private val binding = ActivityMainBinding()
    private val guidePresenter = HomeGuidePresenter()
    private val tabViews = ArrayList<ViewMainTabBinding>()
    private val pages = ArrayList<Fragment?>()
    private var currentTab = -1
    private var inBackground = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootView = layoutInflater.inflate(R.layout.activity_main, null) as ConstraintLayout
        setContentView(binding.root)
        guidePresenter.setActivity(this)
        guidePresenter.checkAndShowGuide()
    }

    fun initApp() {
        AppInitializer.init(application)
        MainModel(this).loadMainTabs({ tabs -> showTabs(tabs) }, { msg -> Log.w(TAG, "no tabs: $msg") })
    }

    fun openStartPage() {
        ARouter.getInstance().build(LAUNCH_AD).navigation(this)
    }

    private fun showTabs(tabs: List<MainTabBean>) {
        val bar = binding.root.findViewById<LinearLayout>(R.id.main_tab_bar)!!
        tabs.forEachIndexed { index, tab ->
            val tabView = ViewMainTabBinding()
            tabView.rootView = layoutInflater.inflate(R.layout.view_main_tab, bar, false) as ConstraintLayout
            tabView.root.findViewById<TextView>(R.id.main_tab_title)!!.text = tab.title
            tabView.root.setOnClickListener { selectTab(index) }
            bar.addView(tabView.root)
            tabViews.add(tabView)
            // ARouter has no route to a page that is not in the build yet: its tab shows nothing
            pages.add(if (tab.path.isNullOrEmpty()) webPage(tab) else ARouter.getInstance().build(tab.path).navigation(this) as? Fragment)
        }
        selectTab(0)
    }

    /** A tab with no path but an address shows that web page: the welfare or the scene page, which reads it from its arguments. */
    private fun webPage(tab: MainTabBean): Fragment? {
        if (tab.url.isNullOrEmpty()) return null
        val page = if (tab.isScene) SceneSdkWebFragment() else FuLiFragment()
        page.arguments = Bundle().apply { putString(StringDecoder.lookup(""), tab.url) }
        return page
    }

    private fun selectTab(index: Int) {
        if (index == currentTab || index !in pages.indices) return
        val transaction = supportFragmentManager.beginTransaction()
        pages.getOrNull(currentTab)?.let { transaction.hide(it) }
        pages[index]?.let { if (it.isAdded) transaction.show(it) else transaction.add(R.id.main_page_container, it) }
        transaction.commitNowAllowingStateLoss()
        tabViews.forEachIndexed { i, tabView ->
            tabView.root.isSelected = i == index
            tabView.root.findViewById<TextView>(R.id.main_tab_title)!!
                .setTextColor(ContextCompat.getColor(this, if (i == index) R.color.brand else R.color.main_tab_normal))
        }
        currentTab = index
    }

    fun currentPage(): Fragment? = pages.getOrNull(currentTab)

    override fun onBackPressed() {
        val page = currentPage()
        if (page is AbstractFragment<*> && page.onBackPressed()) return
        ARouter.getInstance().build(EXIT_AD).navigation(this)
    }

    override fun onStop() {
        super.onStop()
        // leaving the app keeps this screen the app's top page; a page of the app opened over it is the top one
        inBackground = ActivityUtils.getTopActivity() === this
    }

    override fun onRestart() {
        super.onRestart()
        if (inBackground) {
            inBackground = false
            EventBus.getDefault().post(GuideEvent(10))
        }
    }

    override fun onResume() {
        super.onResume()
        if (AdState.exitAdShown) finish()
    }

    override fun onDestroy() {
        guidePresenter.unregister2()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MainActivity"
        const val LAUNCH_AD = "/launch/LaunchAdActivity"
        const val EXIT_AD = "/main/main/EXITADActivity"
    }
}
