/*
 * Runs as a task that finds which locally stored push configs are active at the current time of
 * day and shows at most one notification for each of them. run gates on device and opt-out checks.
 * checkConfig then tests each config's daily window and passes it to dispatchPush, which picks a
 * handler by the config's type. Each handler goes through loadBehaviorCache, which applies the
 * per-config daily count and interval limits before sending. The two shared SimpleDateFormat
 * fields turn time-of-day strings into today's timestamps for both the config windows and the news
 * item windows.
 */
package cn.weldevia.notification.serverpush

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

import cn.weldevia.notification.serverpush.bean.PushBehaviorCache
import cn.weldevia.notification.serverpush.bean.PushConfig
import cn.weldevia.notification.serverpush.model.LocalPushModel

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import unnamed.BuildChecker
import unnamed.CalendarUtils
import unnamed.ConfigStatus
import unnamed.ImageLoader
import unnamed.NotificationSender
import unnamed.PackageUnlockGuard
import unnamed.PrefsStore
import unnamed.PushNotifier
import unnamed.StringDecoder
import unnamed.TaskScheduler

/**
 * Meant to be handed to an executor or thread; it keeps no state between runs except the optional
 * cacheKey.
 */
class PushTask(val context : Context) : Runnable {

    companion object {
        @JvmField
        val EMPTY : String = StringDecoder.decode("")
    }

    var cacheKey : String? = null
    @SuppressLint("SimpleDateFormat")
    private var timeParser : SimpleDateFormat = SimpleDateFormat(StringDecoder.decode(""))
    @SuppressLint("SimpleDateFormat")
    private var dateFormat : SimpleDateFormat = SimpleDateFormat(StringDecoder.decode(""))

    override fun run() {
        // Either check being true stops the run before any config is queried.
        if (BuildChecker.isSupportedDevice() || PackageUnlockGuard.isNeverShowAgain()) {
            StringDecoder.decode("")
            return
        }
        StringDecoder.decode("")
        // Configs are only queried when ConfigStatus.status is exactly 0; any other value ends the
        // run.
        if (ConfigStatus.status == 0) {
            checkConfig()
        } else {
            StringDecoder.decode("")
        }
    }

    private fun checkConfig() {
        LocalPushModel.queryAllPushConfigs { list ->
            StringDecoder.decode("")
            StringDecoder.decode("") + list
            if (!list.isEmpty()) {
                list.forEach {
                    try {
                        // configs 11 and 12 are skipped by this check
                        if (it.id != 11 && it.id != 12) {
                            val timeNow = Date()
                            // Today's formatted date is prefixed to the config's time-of-day
                            // string, so the window always refers to the current day. The start is
                            // inclusive and the end exclusive, so a config whose end is not after
                            // its start never matches.
                            val startTime = timeParser.parse(dateFormat.format(timeNow) + it.startTime)
                            val endTime = timeParser.parse(dateFormat.format(timeNow) + it.endTime)
                            if (null != startTime && null != endTime &&
                                    timeNow >= startTime &&
                                    timeNow < endTime) {
                                StringDecoder.decode("")
                                StringDecoder.decode("") + cacheKey
                                StringDecoder.decode("")
                                StringDecoder.decode("") + it + "\n\n"
                                // This image request is issued before dispatchPush applies the
                                // install-protection and frequency checks, so it also happens for
                                // configs that end up not shown.
                                ImageLoader.with(Utils.getApp()).newRequest().load(it.imageUrl)
                                dispatchPush(it)
                            }
                        }
                    } catch (e : ParseException) {
                        StringDecoder.decode("")
                        StringDecoder.decode("") + it + "\n\n"
                    }
                }
            }
        }
    }

    private fun dispatchPush(it : PushConfig) {
        // newProtectTime is in minutes: 30 gives 1,800,000 ms, so an app installed 20 minutes ago
        // is skipped. If getInstallTime falls back to 0, the difference is the full epoch time and
        // the protection never blocks.
        if (it.newProtectTime > 0 && System.currentTimeMillis() - getInstallTime() < it.newProtectTime * 60 * 1000L) {
            StringDecoder.decode("") + it.newProtectTime + StringDecoder.decode("")
            return
        }
        // A type that matches none of the branches, or matches the empty third branch, shows
        // nothing.
        when (it.type) {
            StringDecoder.decode("") -> {
                handleNotifyPushStyle(it)
            }
            StringDecoder.decode("") -> {
                handleHomeNotifyStyle(it)
            }
            StringDecoder.decode("") -> {

            }
        }
    }

    private fun handleNotifyPushStyle(config : PushConfig) {
        val style = config.style
        // These two styles pair the config with a current news item; every other style sends the
        // config by itself.
        if (style == StringDecoder.decode("") ||
            style == StringDecoder.decode("")) {
            loadBehaviorCache(StringDecoder.decode("") + config.id, config) { pushBehaviorCache ->
                LocalPushModel.queryNewsPush { list ->
                    if (null != list) {
                        // Only the first news item whose window contains now is sent; the break
                        // stops the loop after that. A null list sends nothing.
                        for (item in list) {
                            val timeNow = Date()
                            val st = timeParser.parse(dateFormat.format(timeNow) + item.startTime)
                            val et = timeParser.parse(dateFormat.format(timeNow) + item.endTime)
                            if (null != st && null != et && timeNow >= st && timeNow < et) {
                                TaskScheduler.execute {
                                    NotificationSender.send(context, config, pushBehaviorCache, item.title, item.content, item.url)
                                }
                                break
                            }
                        }
                    }
                }
            }
        } else {
            loadBehaviorCache(StringDecoder.decode("") + config.id, config) { cache ->
                TaskScheduler.execute {
                    NotificationSender.send(context, config, cache)
                }
            }
        }
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    private fun getInstallTime() : Long {
        try {
            val packageInfo = Utils.getApp().applicationContext.packageManager.getPackageInfo(Utils.getApp().packageName, 0)
            return packageInfo.firstInstallTime
        } catch (e : PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return 0
    }

    private fun handleHomeNotifyStyle(config : PushConfig) {
        val type = config.style
        // Unlike the notification path, PushNotifier.show runs directly inside the callback and is
        // not posted through TaskScheduler.
        loadBehaviorCache(StringDecoder.decode("") + config.id, config) { cache ->
            PushNotifier.show(context, config, cache)
        }
    }

    /**
     * Calls callback at most once, and not at all when the count or interval limit blocks. A fresh
     * (-1, 0, 0) record is passed when nothing is stored, when the stored id belongs to another
     * config, or when the last show was not today. These fresh-start paths skip the count and
     * interval checks.
     */
    private fun loadBehaviorCache(uniq : String, it : PushConfig, callback : (PushBehaviorCache) -> Unit) {
        var cache2Use = PushBehaviorCache(-1, 0, 0)
        val c = PrefsStore.get(uniq, PushBehaviorCache::class.java)
        if (null != c) {
            cache2Use = c
        }
        StringDecoder.decode("") + it.id
        StringDecoder.decode("") + cache2Use
        //兼容PushConfig已更新，但是缓存中记录的还是旧的数据
        if (it.id == cache2Use.id) {
            //山寨定时重置，跨天重置展示频率统计
            if (cache2Use.time > 0) {
                //上一次展示时间是否是今天
                val isToday = TimeUtils.isToday(cache2Use.time)
                if (!isToday) {
                    callback.invoke(PushBehaviorCache(-1, 0, 0))
                    return
                }
            }
            //展示次数没超限，并且间隔时间足够
            if (cache2Use.count < it.showTimes && isIntervalElapsed(cache2Use.time, it.showInterval)) {
                // Example with showTimes 3 and showInterval 60: a record with count 2, last shown
                // 90 minutes ago today, passes. A count of 3, or a last show 45 minutes ago,
                // fails. A stored time of 0 always passes the interval check.
                callback.invoke(cache2Use)
            } else {
                StringDecoder.decode("") + cache2Use.id + StringDecoder.decode("") + uniq
            }
        } else {
            callback.invoke(PushBehaviorCache(-1, 0, 0))
        }
    }

    private fun isIntervalElapsed(last : Long, interval : Int) : Boolean {
        val now = Calendar.getInstance()
        val diff = CalendarUtils.getTimeInMillis(now) - last
        // Integer division truncates to whole minutes and the comparison is strict. With interval
        // 10, an elapsed time of 10 min 59 s gives 10, which is not greater than 10, so 11 full
        // minutes are needed.
        return diff / 60000 > interval
    }
}
