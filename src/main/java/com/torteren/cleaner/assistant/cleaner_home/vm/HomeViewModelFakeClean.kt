package com.torteren.cleaner.assistant.cleaner_home.vm

import java.util.Random
import kotlinx.coroutines.delay
import unnamed.CleanProgress

/**
 * 模拟清理:垃圾数字每 100ms 增加一点。
 *
 *   - 50 步循环,每步先等待 100ms
 *   - 每步垃圾数 +[0, 10_000_000) random
 *   - 每步累加后调 [onJunkCleaned] 通知进度和数字
 *   - 到头后调用 [onScanSizeUpdated] 报告最终总量
 */
internal suspend fun HomeViewModel.startFakeClean() {
    var allSize = 10_000_000L              // 初始垃圾数
    val random = Random()
    val progress = CleanProgress(-1, -1, "", "", 0L, "")

    for (s in 1..TOTAL_STEPS) {
        delay(STEP_DELAY_MS)
        allSize += random.nextInt(1_000_0000).toLong()
        onItem(s, TOTAL_STEPS, progress, allSize)
    }
    // 模拟结束,通知最终总额
    onSize(allSize)
}

private const val TOTAL_STEPS = 50
private const val STEP_DELAY_MS = 100L
