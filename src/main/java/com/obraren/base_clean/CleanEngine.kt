/*
 * Finds junk on device storage and keeps each finding as a CleanProgress item in one shared list.
 * The CoroutineScope.startScan entry point either reuses the items it already has or clears all
 * state and rebuilds them. A rebuild loads gallery images through MediaStore, may add a memory
 * item, then walks the storage tree with worker coroutines that pass each file through scanFile
 * and addItem. Items go only into fileItems, so rebuildGroups must run afterwards to fill the
 * per-group map that the group getters read. pathHelper is told when a scan starts and gets the
 * total size when it ends.
 */
package com.obraren.base_clean

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import unnamed.AppEntry
import unnamed.AppNameResolver
import unnamed.CallbackHolder
import unnamed.CleanProgress
import unnamed.CleanRule
import unnamed.CoroutineHelper
import unnamed.IoDispatcher
import unnamed.ListenerHolder
import unnamed.MemoryHelper
import unnamed.PathHelper
import unnamed.PathMatcher
import unnamed.RootProvider
import unnamed.RuleLoader
import unnamed.ScanHelper
import unnamed.ScanSettings
import unnamed.StringDecoder
import unnamed.TaskHandle
import unnamed.TaskScope

/**
 * 垃圾清理引擎。
 */
object CleanEngine {

    val isRunning = AtomicBoolean(false)
    /**
     * Source of item ids; it is reset to 0 on a full rescan, so the first item created afterwards
     * gets id 1.
     */
    val nextId = AtomicInteger(0)
    val activeScans = AtomicInteger(0)

    /**
     * Must be assigned before first access, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var packageManager: PackageManager
    var defaultIcon: Drawable? = null

    /**
     * Master list of findings, written by several IO coroutines at once during the walk; the
     * copy-on-write list makes each add atomic.
     */
    val fileItems = CopyOnWriteArrayList<CleanProgress>()
    /**
     * Derived from fileItems by rebuildGroups; it is not updated when items are added or removed,
     * so it goes stale until the next rebuild.
     */
    private val itemsByGroup = ConcurrentHashMap<Int, ArrayList<CleanProgress>>()
    /**
     * Directories still waiting to be listed by the storage walk.
     */
    val pendingFiles = ConcurrentLinkedQueue<File>()

    /**
     * Checked in order by scanFile; only the first matching rule is applied to a file.
     */
    val cacheRules = ArrayList<CleanRule>()
    val extraRules = ArrayList<CleanRule>()

    val listenerHolder = ListenerHolder()
    val callbacks = CallbackHolder()
    val pathHelper = PathHelper(listenerHolder)
    var scanJob : Job? = null
    private var cleanJob : TaskHandle? = null

    /**
     * Path prefix that excludes a file from the empty-file rule in scanFile.
     */
    val ruleFirst = RootProvider.key() + StringDecoder.decode("")
    val ruleSecond = RootProvider.key() + StringDecoder.decode("")
    val ruleThird = RootProvider.key() + StringDecoder.decode("")
    val ruleFourth = RootProvider.key() + StringDecoder.decode("")

    interface ScanListener {
        fun onSize(size: Long)
        fun onScanDone()
        fun onItem(groupId: Int, id: Int, item: CleanProgress, size: Long)
    }

    interface CleanCallback {
        fun onProgress(size: Long, finished: Boolean)
        fun onFound(groupId: Int, count: Int, name: String, size: Long)
        fun onFinished()
    }

    /**
     * Registers a listener at most once; adding the same instance again has no effect.
     */
    fun addListener(listener: ScanListener) {
        if (!callbacks.listeners.contains(listener)) {
            callbacks.listeners.add(listener)
        }
    }

    /**
     * Runs the walk on the calling thread as a dispatcher loop: each queued directory gets its own
     * IO coroutine, and the call returns only after the whole tree has been processed.
     */
    fun startScan(scope: TaskScope) {
        pendingFiles.clear()
        pendingFiles.add(RootProvider.rootDir())
        val counter = AtomicInteger(0)
        // busy-waits until the queue is drained and every launched worker has finished; the count is read first:
        // once it is 0, every folder the workers found is in the queue
        while (counter.get() != 0 || pendingFiles.isNotEmpty()) {
            if (pendingFiles.isEmpty()) continue
            val file = pendingFiles.poll()
            counter.incrementAndGet()
            CoroutineHelper.launch(scope, IoDispatcher.io) {
                // A directory that cannot be listed yields null and adds nothing; subdirectories
                // go back on the queue and files are matched immediately.
                file?.listFiles()?.forEach { child ->
                    if (child.isDirectory) {
                        pendingFiles.add(child)
                    } else {
                        scanFile(child)
                    }
                }
                counter.decrementAndGet()
            }
        }
    }

    /**
     * Returns true when the file was recorded, either by a rule or as an empty file.
     */
    fun scanFile(file: File): Boolean {
        val fullName = file.absolutePath
        val AppInfo = AppNameResolver.displayName(fullName)
        var finded = false
        for (rule in cacheRules) {
            val rule2 = rule.pattern
            // Rules are matched against the display name, not the raw path; group 3 items are
            // marked for combining.
            if (PathMatcher.matches(AppInfo, rule2) && !PathMatcher.matchesPath(AppInfo, StringDecoder.decode(""))) {
                addItem(rule.groupId(), rule.target, file, rule.groupId() == 3)
                finded = true
                break
            }
        }
        // Fallback for files no rule claimed: a zero-length file outside the excluded paths
        // becomes a group 4 item titled with its own file name.
        if (!finded && !PathMatcher.matchesPath(fullName, ruleFirst) && !PathMatcher.matchesPath(AppInfo, StringDecoder.decode("")) && file.length() == 0L) {
            addItem(4, "", file, true)
            return true
        }
        return finded
    }

    fun addItem(groupId: Int, title: String, file: File, combine: Boolean = false, appEntry: AppEntry? = null) {
        val measuredSize = AppNameResolver.sizeOf(file)
        // fall back to a fixed size when the file reports none
        val fileSize = if (measuredSize == 0L) 5200L else measuredSize
        val id = nextId.addAndGet(1)
        val finalTitle = if (title == "") file.name else title
        val start = file.absolutePath
        val size = AppNameResolver.formatSize(fileSize)
        // The item is appended to fileItems only; itemsByGroup sees it after the next
        // rebuildGroups.
        val item = CleanProgress(id, groupId, finalTitle, start, fileSize, size, appEntry, combine)
        fileItems.add(item)
    }

    /**
     * Scans the whole list, so if ids were ever duplicated the last match is removed; an unknown
     * id does nothing.
     */
    fun removeItem(id: Int) {
        var targetIndex = -1
        var index = 0
        for (item in fileItems) {
            if (item.id() == id) targetIndex = index
            index++
        }
        if (targetIndex == -1) return
        fileItems.removeAt(targetIndex)
    }

    /**
     * Returns the live group list when present, otherwise a fresh empty list.
     */
    fun getItemsByGroup(groupId: Int): List<CleanProgress> = itemsByGroup[groupId] ?: ArrayList()

    /**
     * Snapshot of the items, so callers can iterate while scan workers keep adding.
     */
    fun copyFileItems(): List<CleanProgress> {
        val copy = ArrayList<CleanProgress>()
        copy.addAll(fileItems)
        return copy
    }

    fun getGroupSize(groupId: Int): Long {
        val group = itemsByGroup[groupId] ?: return 0
        var total = 0L
        for (item in group) {
            total += item.size()
        }
        return total
    }

    /**
     * Adds only items whose isSelected() is false. Example: items of 100 (selected) and 200 (not
     * selected) give 200, so gallery items, which are created selected, are left out.
     */
    fun getTotalSize(): Long {
        var total = 0L
        for (item in copyFileItems()) {
            if (item.isSelected()) continue
            total += item.size()
        }
        return total
    }

    /**
     * Same rule as getTotalSize, limited to one group and read from the grouped map, so it
     * reflects the state at the last rebuildGroups.
     */
    @Synchronized
    fun getSelectedGroupSize(groupId: Int): Long {
        var total = 0L
        for (item in itemsByGroup[groupId] ?: return 0) {
            if (item.isSelected()) continue
            total += item.size()
        }
        return total
    }

    /**
     * Counts every item whatever its selection; this is the total reported when a scan ends.
     */
    fun getAllItemsSize(): Long {
        var total = 0L
        for (item in copyFileItems()) {
            total += item.size()
        }
        return total
    }

    fun cleanupBreak() {
        // Cancels the stored job only when one has been assigned.
        scanJob?.run { CoroutineHelper.cancel(this) }
    }

    /**
     * Buckets items by groupId while keeping their order in fileItems; the map is cleared first,
     * so removed items disappear from every group.
     */
    fun rebuildGroups() {
        itemsByGroup.clear()
        for (item in fileItems) {
            val group = itemsByGroup[item.groupId()]
            if (group == null) {
                val newGroup = ArrayList<CleanProgress>()
                newGroup.add(item)
                itemsByGroup[item.groupId()] = newGroup
                continue
            }
            group.add(item)
        }
    }


    /**
     * @param isReScan 是否强制进行重新扫描。
     * @param isAddMemory 是否同时加入内存占用项。
     */
    suspend fun CoroutineScope.startScan(
        isReScan: Boolean,
        context: Context,
        isAddMemory: Boolean
    ) {

        // 检查外部存储状态
        val isStorageStateMatched =
            Environment.getExternalStorageState() == StringDecoder.decode("")

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }

        // When external storage is not in the expected state the scan stops here without touching
        // existing results or notifying anyone.
        if (!isStorageStateMatched) {
            if (Build.BRAND == "") {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
            return
        }

        val startTime = System.currentTimeMillis()

        // 第一次扫描时初始化，或者强制重扫
        if (fileItems.isEmpty() || isReScan) {
            // A full rescan starts from nothing: items, groups, ids and the scan counter are all
            // reset before new data is gathered.
            fileItems.clear()

            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            itemsByGroup.clear()

            // Listeners are told a scan is running, with size 0, on the main thread.
            withContext(Dispatchers.Main) {
                onStatusUpdate("ACTION_COMPLETE_RUNNING", System.currentTimeMillis())
            }

            nextId.set(0)

            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            activeScans.set(0)

            // 图片查询结束后（无论成功与否）回传结果列表
            val onImagesLoaded: (ArrayList<CleanProgress>) -> Unit = { images ->
                fileItems.addAll(images)
            }

            // 查询相册图片
            val tempPhotoList = ArrayList<CleanProgress>()
            var galleryCursor: Cursor? = null
            try {
                val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val projections = arrayOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                val selection = StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("") + ScanSettings.selectionValue() + StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("") + ScanSettings.selectionValue() + StringDecoder.decode(""))
                    .toString()
                val sortOrder = StringDecoder.decode("")

                galleryCursor = context.contentResolver.query(queryUri, projections, selection, null, sortOrder)
                // Rows are read from last to first, so gallery items end up in the reverse of the
                // query's sort order; a null or empty cursor adds nothing.
                if (galleryCursor?.moveToLast() == true) {
                    do {
                        val fileName = galleryCursor.getString(galleryCursor.getColumnIndex(StringDecoder.decode("")))
                        val fileSize = galleryCursor.getLong(galleryCursor.getColumnIndex(StringDecoder.decode("")))
                        val filePath = galleryCursor.getString(galleryCursor.getColumnIndex(StringDecoder.decode("")))
                        val id = nextId.incrementAndGet()

                        // Gallery images form group 6 and start selected, which keeps them out of
                        // getTotalSize.
                        tempPhotoList.add(CleanProgress(
                            id,
                            6,
                            fileName,
                            filePath,
                            fileSize,
                            AppNameResolver.formatSize(fileSize),
                            isSelected = true
                        ))
                    } while (galleryCursor.moveToPrevious())
                }
            } catch (e: Exception) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                e.printStackTrace()
            } finally {
                // Runs even when the query throws, so any rows read before the failure are still
                // added; the cursor is then closed.
                onImagesLoaded(tempPhotoList)
                galleryCursor?.close()
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }

            ScanHelper.scan(context) { }

            // 如果要求同时加入内存占用项
            if (isAddMemory) {
                // The memory item is group 8 and uses the same resource string as both title and
                // path.
                val ramFootprint = MemoryHelper.getUsedRamSystemBytes(context)
                val footprintText = context.resources.getString(R.string.junk_engine_memory_footprint)
                fileItems.add(
                    CleanProgress(
                        nextId.incrementAndGet(),
                        8,
                        footprintText,
                        footprintText,
                        ramFootprint,
                        AppNameResolver.formatSize(ramFootprint)
                    )
                )
                if (Build.BRAND == "") {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            // Blocks until the storage walk has finished, so every rule match is in fileItems
            // before grouping.
            launchJunkScan(this)

            if (Build.BRAND == "") {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            // Grouping must follow all additions above, because the group getters read only the
            // rebuilt map.
            rebuildGroups()
            withContext(Dispatchers.Main) {
                onStatusUpdate("ACTION_COMPLETE", startTime)
            }

            if (Build.BRAND == "") {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        } else {
            // 已有扫描结果，直接复用
            rebuildGroups()
            // On reuse the listeners receive the total of the existing items, since any status
            // other than the running one reports the full size.
            withContext(Dispatchers.Main) {
                onStatusUpdate("STATUS_COMPLETE_PHOTOS", System.currentTimeMillis())
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }

    val ruleLoader = RuleLoader()

    /** Tells the scan listeners where the scan stands: started, or ended with the size found. */
    private fun onStatusUpdate(status: String, time: Long) {
        // The time argument is not used; only the running status reports 0 with finished false,
        // and every other status reports getAllItemsSize with finished true.
        if (status == "ACTION_COMPLETE_RUNNING") {
            pathHelper.onFound(0L, false)
        } else {
            pathHelper.onFound(getAllItemsSize(), true)
        }
    }

    /** The walk of the storage for junk files, in [scope]. */
    private fun launchJunkScan(scope: CoroutineScope) {
        // Hands off to the queue-based walk, which returns only when the queue is empty and no
        // worker is still running.
        startScan(scope)
    }
}
