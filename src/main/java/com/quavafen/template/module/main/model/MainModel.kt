/*
 * Loads data for the main screen asynchronously and reports results only through the caller's
 * lambdas. getNextSolarTerms fetches a weather resource map through WidgetModel and picks
 * solar-term text only on a few dates in November and December, otherwise passing an empty string.
 * loadMainTabs requests the tab list over the network. A received list may have one tab removed
 * before its JSON overwrites the TabCache copy. A failed request falls back to the cached JSON,
 * and the caller gets success only for a non-empty list, otherwise fail.
 */
package com.quavafen.template.module.main.model

import android.content.Context
import android.text.TextUtils
import cn.dallanor.widget.model.WidgetModel
import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.obraren.tools.bean.MainTabBean
import com.obraren.tools.bean.WeatherResourceMapBean
import org.joda.time.LocalDate
import unnamed.AdGlobalConfig
import unnamed.DebugConfig
import unnamed.FeatureFlags2
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.TabCache
import unnamed.TextUtils2

class MainModel(context: Context) {

    init {
        StringDecoder.decode("")
    }

    /**
     * 获取当前节气的文字
     */
    fun getNextSolarTerms(success: (String) -> Unit) {
        WidgetModel.fetchWeatherResourceMap { bean: WeatherResourceMapBean? ->
            var s = ""
            // Without a resource map the caller still gets exactly one reply, an empty string.
            if (bean == null) {
                success.invoke("")
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                // Returning here keeps success from being called a second time with the empty s
                // below.
                return@fetchWeatherResourceMap
            }
            // The month and day come from the device's default time zone.
            val date = LocalDate.now()
            val dayOfMonth = date.dayOfMonth
            val monthOfYear = date.monthOfYear
            // 只在 11、12 月的节气日期前后取节气文字
            if (monthOfYear == 11) {
                // For example, 8 November falls in 7..9 and reads text with the first key, while
                // 10 November matches no range and leaves s empty.
                if (dayOfMonth in 7..9) {
                    s = WidgetModel.getSolarTermText(bean, StringDecoder.decode(""))
                } else if (dayOfMonth in 21..23) {
                    s = WidgetModel.getSolarTermText(bean, StringDecoder.decode(""))
                }
            } else if (monthOfYear == 12) {
                if (dayOfMonth in 6..8) {
                    s = WidgetModel.getSolarTermText(bean, StringDecoder.decode(""))
                } else if (dayOfMonth in 21..23) {
                    s = WidgetModel.getSolarTermText(bean, StringDecoder.decode(""))
                }
            }
            // Outside the four date windows, such as any day in January, s is still empty here.
            success.invoke(s)
            for (i in 0 until 10) {
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * 加载 Tab
     */
    fun loadMainTabs(success: (List<MainTabBean>) -> Unit, fail: (String) -> Unit) {

        StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
            .enqueue(object : IResponse<MutableList<MainTabBean>> {
                override fun onFailure(code: String?, msg: String?) {
                    // Passing null makes the helper fall back to the cached tab JSON.
                    filterAndCacheTabs(null)
                    for (i in 0 until 10) {
                    }
                }

                override fun onSuccess(data: MutableList<MainTabBean>?) {
                    filterAndCacheTabs(data)
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                // A non-null list is filtered and cached, even if empty. A null list is replaced
                // by the cached copy when one exists.
                fun filterAndCacheTabs(mainTabs: MutableList<MainTabBean>?) {
                    var tabs: MutableList<MainTabBean>? = mainTabs
                    if (tabs != null) {
                        // Removal happens only when the channel matches the decoded value and at
                        // least one of the debug, test-mode or feature-flag checks is true.
                        if ((AdGlobalConfig.getChannel() == StringDecoder.decode("")) &&
                            (DebugConfig.isDebug() ||
                            DebugConfig.isTestMode() ||
                            FeatureFlags2.isEnabled())) {
                            // 取最后一个匹配的 Tab 移除
                            var indexToRemove = -1
                            // Each match overwrites indexToRemove, so only the last match is
                            // removed: matches at 1 and 3 remove index 3.
                            tabs.forEachIndexed { index, bean ->
                                val title = bean.title
                                if (TextUtils2.containsText("", title, "", title, false, 2)) {
                                    indexToRemove = index
                                }
                            }
                            if (indexToRemove >= 0) {
                                tabs.removeAt(indexToRemove)
                            }
                        }

                        // The cache is written after filtering, so it holds the list without the
                        // removed tab.
                        val tabJson = JSON.toJSONString(tabs)
                        TabCache.saveTabJson(tabJson)
                    } else {
                        // With no cached JSON, tabs stays null and the caller gets fail.
                        if (!TextUtils.isEmpty(TabCache.getTabJson())) {
                            tabs = JSON.parseArray(TabCache.getTabJson(), MainTabBean::class.java)
                        }
                    }

                    // An empty list from the server is still cached as JSON above but reported
                    // through fail here.
                    if (tabs != null && tabs.size > 0) {
                        success.invoke(tabs)
                    } else {
                        fail.invoke(StringDecoder.decode(""))
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }
            })
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
