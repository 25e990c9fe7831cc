/*
 * Copies the widget experiment group from the AB list into the shared HomeViewModel.widgetAbGroup,
 * falling back to "A" when no usable value ends up there.
 */
package com.torteren.cleaner.assistant.cleaner_home.vm

import android.text.TextUtils
import com.ship.point.wall.common.bean.ABTestInfo

internal suspend fun getWidgetABInfo(list: List<ABTestInfo>) {
    try {
        if (list.isNotEmpty()) {
            for (abTestInfo in list) {
                // code="2" 对应挂件 AB 实验;命中就把 abValue 记下来
                if (abTestInfo.code == "2") {
                    // When several entries have code "2", the last one wins; with none, any value
                    // already stored in widgetAbGroup is kept.
                    HomeViewModel.widgetAbGroup = abTestInfo.abValue
                }
            }
        }
        // 没有拿到分组时兜底用 A 组
        if (TextUtils.isEmpty(HomeViewModel.widgetAbGroup)) {
            HomeViewModel.widgetAbGroup = "A"
        }
    } catch (e: Exception) {
        // 出错时直接用 A 组
        HomeViewModel.widgetAbGroup = "A"
    }
}
