package com.obraren.base_clean

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AppEntry
import unnamed.AppNameResolver
import unnamed.CallbackHolder
import unnamed.CleanProgress
import unnamed.CleanRule
import unnamed.CoroutineHelper
import unnamed.IoDispatcher
import unnamed.ListenerHolder
import unnamed.PathHelper
import unnamed.PathMatcher
import unnamed.RootProvider
import unnamed.StringDecoder
import unnamed.TaskHandle
import unnamed.TaskScope

object CleanEngine {

    private val scanning = AtomicBoolean(false)
    val nextId = AtomicInteger(0)
    private val activeScans = AtomicInteger(0)

    lateinit var packageManager: PackageManager
    var drawable: Drawable? = null

    private val fileItems = CopyOnWriteArrayList<CleanProgress>()
    private val itemsByGroup = ConcurrentHashMap<Int, ArrayList<CleanProgress>>()
    private val pendingFiles = ConcurrentLinkedQueue<File>()

    private val cacheRules = ArrayList<CleanRule>()
    private val extraRules = ArrayList<CleanRule>()

    private val fileHelper = ListenerHolder()
    private val callbacks = CallbackHolder()
    private val pathHelper = PathHelper()
    private var activeJob : TaskHandle? = null
    private var cleanJob : TaskHandle? = null

    private val ruleFirst = RootProvider.key() + StringDecoder.decode("")
    private val ruleSecond = RootProvider.key() + StringDecoder.decode("")
    private val ruleThird = RootProvider.key() + StringDecoder.decode("")
    private val ruleFourth = RootProvider.key() + StringDecoder.decode("")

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

    fun addListener(listener: ScanListener) {
        if (!callbacks.listeners.contains(listener)) {
            callbacks.listeners.add(listener)
        }
    }

    fun startScan(scope: TaskScope) {
        pendingFiles.clear()
        pendingFiles.add(RootProvider.rootDir())
        val counter = AtomicInteger(0)
        // busy-waits until the queue is drained and every launched worker has finished
        while (pendingFiles.isNotEmpty() || counter.get() != 0) {
            if (pendingFiles.isEmpty()) continue
            val file = pendingFiles.poll()
            counter.incrementAndGet()
            CoroutineHelper.launch(scope, IoDispatcher.io) {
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

    fun scanFile(file: File): Boolean {
        val fullName = file.absolutePath
        val AppInfo = AppNameResolver.displayName(fullName)
        var finded = false
        for (rule in cacheRules) {
            val rule2 = rule.pattern
            if (PathMatcher.matches(AppInfo, rule2) && !PathMatcher.matchesPath(AppInfo, StringDecoder.decode(""))) {
                addItem(rule.groupId(), rule.target, file, rule.groupId() == 3)
                finded = true
                break
            }
        }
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
        val item = CleanProgress(id, groupId, finalTitle, start, fileSize, size, appEntry, combine)
        fileItems.add(item)
    }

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

    fun getItemsByGroup(groupId: Int): List<CleanProgress> = itemsByGroup[groupId] ?: ArrayList()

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

    fun getTotalSize(): Long {
        var total = 0L
        for (item in copyFileItems()) {
            if (item.isSelected()) continue
            total += item.size()
        }
        return total
    }

    @Synchronized
    fun getSelectedGroupSize(groupId: Int): Long {
        var total = 0L
        for (item in itemsByGroup[groupId] ?: return 0) {
            if (item.isSelected()) continue
            total += item.size()
        }
        return total
    }

    fun getAllItemsSize(): Long {
        var total = 0L
        for (item in copyFileItems()) {
            total += item.size()
        }
        return total
    }

    fun cleanupBreak() {
        activeJob?.run { CoroutineHelper.cancel(this) }
    }

    private fun rebuildGroups() {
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
}
