package com.torteren.cleaner.assistant.cleaner_home.vm

import com.ship.point.wall.common.bean.ABTestInfo
import unnamed.CacheEncoder

/**
 * 从 AB 分组信息中,读取 code = "1" 的分组值。
 *
 * AB 分组用来标记用户当前在哪一组实验里:
 *   - "B" 组:不做真实扫描
 *   - 其它组(A 等):正常跑真实扫描
 *
 * 读取到的分组值写入缓存 "ab_info"。
 */
internal suspend fun HomeViewModel.getJunkABInfo(list: List<ABTestInfo>, isReScan: Boolean) {
    try {
        // 列表为空时默认走真实扫描
        if (list.isEmpty()) {
            startRealScan(true, isReScan)
            return
        }
        for (abTestInfo in list) {
            if (abTestInfo.code == "1") {
                val abValue = abTestInfo.abValue
                CacheEncoder.storage.encode("ab_info", abValue)
                // "B" 组不做真实扫描;A 或其它值都跑真实扫描
                startRealScan(abTestInfo.abValue != "B", isReScan)
            }
        }
        // 没有 code = "1" 的分组时默认走真实扫描
        if (list.none { it.code == "1" }) startRealScan(true, isReScan)
    } catch (e: Exception) {
        // 出错时跑真实扫描
        startRealScan(true, isReScan)
    }
}
