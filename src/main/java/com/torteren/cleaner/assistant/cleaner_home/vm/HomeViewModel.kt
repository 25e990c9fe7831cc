/*
 * Drives the home screen's junk scan and clean by loading rule lists into CleanEngine, starting
 * scans on a background scope, and relaying engine callbacks to observers as ScanEvent values on
 * LiveData. The view model adds itself to the engine's listener list in scanJunk and removes
 * itself in onCleared. Scan callbacks feed scanResultLiveData and clean callbacks feed
 * cleanResultLiveData, each event tagged by its first ScanEvent argument. loadJunkLists and
 * startRealScan share CleanEngine.isRunning as a gate, so while one holds it the other does
 * nothing. The two report methods read group sizes and stored counters to build summary payloads.
 */
package com.torteren.cleaner.assistant.cleaner_home.vm

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obraren.base_clean.CleanEngine
import com.obraren.base_clean.R
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppNameResolver
import unnamed.CacheEncoder
import unnamed.CleanProgress
import unnamed.CleanRule
import unnamed.IoDispatcher
import unnamed.JunkRule
import unnamed.PrefsStore
import unnamed.ScanEvent
import unnamed.ScanScopes
import unnamed.TextUtils2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : AndroidViewModel(application),
    CleanEngine.CleanCallback,
    CleanEngine.ScanListener {

    /**
     * widgetAbGroup lives in the companion, so every instance reads and writes the same PrefsStore
     * entry keyed widget_ab_group.
     */
    companion object AbGroupConfig {
        private val widgetAbPref = PrefsStore("widget_ab_group", "")
        var widgetAbGroup by widgetAbPref
    }

    /**
     * The report counters start at 1 and are kept in PrefsStore delegates under these keys, so the
     * first report sends 1 and later ones continue from the stored value.
     */
    private val scanReportPref = PrefsStore("scan_report_num", 1)
    private val cleanReportPref = PrefsStore("clean_report_num", 1)
    private val lastScanFinishPref = PrefsStore("last_junk_scan_finish_time", 0L)

    private var scanReportNum by scanReportPref
    private var cleanReportNum by cleanReportPref
    private var lastScanFinishTime by lastScanFinishPref

    val scanResultLiveData = MutableLiveData<ScanEvent>()
    val cleanResultLiveData = MutableLiveData<ScanEvent>()
    val scanJunkListLiveData = MutableLiveData<List<CleanRule>>()
    val cleanJunkListLiveData = MutableLiveData<List<CleanRule>>()

    val scanRunning = AtomicBoolean(false)

    /**
     * Scan completion reaches observers through onProgress with completed true and through
     * onFinished, not through this callback.
     */
    override fun onScanDone() = Unit

    public override fun onCleared() {
        // Without this removal the engine's listener list would keep a reference to the cleared
        // view model.
        CleanEngine.listenerHolder.listeners.remove(this)
        for (i in 0 until 10) {
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        super.onCleared()
    }

    /**
     * Builds a label-and-size string over group ids 2, 1, -1 and 3 to 8, plus the size of all
     * items, then fills a JSON payload with the stored scan count. The is_first_scan flag is read
     * before it is cleared inside apply, so only the first call reports yes.
     */
    fun reportScanResult() {
        with(CleanEngine) {
            val junkType = TextUtils2.newBuilder("#冗余文件-")
                .append(AppNameResolver.formatReportSize(getGroupSize(2)))
                .append("#广告垃圾-")
                .append(AppNameResolver.formatReportSize(getGroupSize(1)))
                .append("#应用缓存-")
                .append(AppNameResolver.formatReportSize(getGroupSize(-1)))
                .append("#安装包-")
                .append(AppNameResolver.formatReportSize(getGroupSize(3)))
                .append("#空文件(夹)-")
                .append(AppNameResolver.formatReportSize(getGroupSize(4)))
                .append("#根目录隐藏文件-")
                .append(AppNameResolver.formatReportSize(getGroupSize(5)))
                .append("#屏幕截图-")
                .append(AppNameResolver.formatReportSize(getGroupSize(6)))
                .append("#大文件-")
                .append(AppNameResolver.formatReportSize(getGroupSize(7)))
                .append("#内存占用-")
                .append(AppNameResolver.formatReportSize(getGroupSize(8)))
                .toString()
            val totalJunkSize = AppNameResolver.formatReportSize(getAllItemsSize())
            val times = scanReportNum
            try {
                val isFirst =
                    if (CacheEncoder.get("is_first_scan", true)) "yes" else "no"
                JSONObject().apply {
                    put("junk_type", junkType)
                    put("is_first", isFirst)
                    put("total_junk_size", totalJunkSize)
                    put("scan_times", times)
                    CacheEncoder.kv.encode("is_first_scan", false)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The counter advances even when the JSON step throws, so each call uses up one
            // number: a stored 4 reports 4 and leaves 5.
            scanReportNum = times + 1
        }
    }

    fun scanJunk(isForce: Boolean, fakeScan: Boolean) {
        val holder = CleanEngine.listenerHolder
        // The contains check keeps repeated calls from adding this listener more than once.
        if (!holder.listeners.contains(this)) {
            holder.listeners.add(this)
        }
        for (i in 0 until 10) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        // isForce wins over fakeScan. With both true a real scan starts and fakeScan is passed on
        // as curVersion. With both false nothing happens.
        if (isForce) {
            startRealScan(true, fakeScan)
        } else if (fakeScan) {
            // Runs on the IO dispatcher and posts a type 1 event with completed true, so observers
            // handle it like the last progress update of a real scan.
            viewModelScope.launch(IoDispatcher.io) {
                // Reports the result of the previous scan without scanning again
                scanResultLiveData.postValue(
                    ScanEvent(1, 0, 0, "", AppNameResolver.formatSize(CleanEngine.getAllItemsSize()), true)
                )
            }
        }
    }

    override fun onSize(size: Long) {
        // postValue lets engine threads report. If several values are posted before the main
        // thread runs, only the newest reaches observers.
        cleanResultLiveData.postValue(
            ScanEvent(3, 0, 0, "", AppNameResolver.formatSize(size))
        )
    }

    override fun onProgress(size: Long, completed: Boolean) {
        // The finish time is stamped only on the completed update, and intermediate progress
        // leaves it untouched.
        if (completed) {
            lastScanFinishTime = System.currentTimeMillis()
        }
        scanResultLiveData.postValue(
            ScanEvent(1, 0, 0, "", AppNameResolver.formatSize(size), completed)
        )
    }

    override fun onFound(groupId: Int, childId: Int, path: String, size: Long) {
        // Each found file becomes a type 0 event carrying its group, child and path. Because
        // postValue keeps only the newest pending value, a burst of finds may reach observers as
        // just the last one.
        scanResultLiveData.postValue(
            ScanEvent(
                0,
                groupId,
                childId,
                path,
                AppNameResolver.formatSize(size)
            )
        )
    }

    /**
     * Gives the engine the package manager and a default icon. Then, if no run holds isRunning, it
     * clears both rule lists, refills them and releases the flag. If a scan already holds the
     * flag, the lists stay as they were.
     */
    fun loadJunkLists() {
        val application: Context = getApplication()
        val list = ArrayList<JunkRule>()
        val packageManager: PackageManager = application.packageManager
        CleanEngine.packageManager = packageManager
        CleanEngine.defaultIcon = AppCompatResources.getDrawable(application, R.drawable.junk_clean_def_icon)
        if (CleanEngine.isRunning.compareAndSet(false, true)) {
            val primaryRules = CleanEngine.cacheRules
            primaryRules.clear()
            val secondaryRules = CleanEngine.extraRules
            secondaryRules.clear()
            // Without custom rules the bundled rule groups are loaded
            if (list.isEmpty()) {
                val ruleLoader = CleanEngine.ruleLoader
                // The loadRules result is indexed by rule group. Entry 1 goes to extraRules, and
                // entries 3 then 2 go to cacheRules in that order. A null entry adds nothing.
                secondaryRules.addAll(ruleLoader.loadRules(application)[1] ?: emptyList())
                primaryRules.addAll(ruleLoader.loadRules(application)[3] ?: emptyList())
                primaryRules.addAll(ruleLoader.loadRules(application)[2] ?: emptyList())
            } else {
                primaryRules.addAll(list.filter {
                    val type = it.type
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    type == 1
                })
                CleanEngine.extraRules.addAll(list.filter {
                    val type = it.type
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    type == 2
                })
            }
            // If loadRules throws, this line is skipped and isRunning stays true, so later loads
            // and startRealScan calls do nothing.
            CleanEngine.isRunning.set(false)
        }
    }

    override fun onFinished() {
        // Type -100 with a zero size marks the end of the scan stream.
        scanResultLiveData.postValue(
            ScanEvent(-100, 0, 0, "", "0B")
        )
    }

    /**
     * Claims isRunning and launches the engine scan on ScanScopes.scope rather than
     * viewModelScope, so clearing this view model does not cancel the scan. The job is kept in
     * CleanEngine.scanJob. If the flag is already held, no scan starts.
     */
    fun startRealScan(isAutoScan: Boolean, curVersion: Boolean) {
        val application = getApplication<Application>()
        if (CleanEngine.isRunning.compareAndSet(false, true)) {
            CleanEngine.scanJob = ScanScopes.scope.launch(IoDispatcher.io) {
                CleanEngine.run { startScan(isAutoScan, application, curVersion) }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onItem(groupId: Int, childId: Int, junkBean: CleanProgress, size: Long) {
        // Each cleaned item becomes a type 2 event on the clean stream, using the path from its
        // CleanProgress.
        cleanResultLiveData.postValue(
            ScanEvent(2, groupId, childId, junkBean.path, AppNameResolver.formatSize(size))
        )
    }

    /**
     * Follows the same steps as reportScanResult, but sizes only the selected items in each group
     * and takes the total from getTotalSize. It uses its own is_first_clean flag and finish_times
     * counter, so scan and clean reports count independently.
     */
    fun reportCleanResult() {
        with(CleanEngine) {
            val junkType = TextUtils2.newBuilder("#冗余文件-")
                .append(AppNameResolver.formatReportSize(getSelectedGroupSize(2)))
                .append("#广告垃圾-")
                .append(AppNameResolver.formatReportSize(getSelectedGroupSize(1)))
                .append("#应用缓存-")
                .append(AppNameResolver.formatReportSize(getSelectedGroupSize(-1)))
                .append("#安装包-")
                .append(AppNameResolver.formatReportSize(getSelectedGroupSize(3)))
                .append("#空文件(夹)-")
                .append(AppNameResolver.formatReportSize(getSelectedGroupSize(4)))
                .append("#根目录隐藏文件-")
                .append(AppNameResolver.formatReportSize(getSelectedGroupSize(5)))
                .append("#屏幕截图-")
                .append(AppNameResolver.formatReportSize(getSelectedGroupSize(6)))
                .append("#大文件-")
                .append(AppNameResolver.formatReportSize(getSelectedGroupSize(7)))
                .append("#内存占用-")
                .append(AppNameResolver.formatReportSize(getSelectedGroupSize(8)))
                .toString()
            val totalJunkSize = AppNameResolver.formatReportSize(getTotalSize())
            val times = cleanReportNum
            try {
                val isFirst =
                    if (CacheEncoder.get("is_first_clean", true)) "yes" else "no"
                JSONObject().apply {
                    put("junk_type", junkType)
                    put("is_first", isFirst)
                    put("total_junk_size", totalJunkSize)
                    put("finish_times", times)
                    CacheEncoder.kv.encode("is_first_clean", false)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The counter is incremented after the try block, so a JSONException still uses up
            // this count.
            cleanReportNum = times + 1
        }
    }
}
