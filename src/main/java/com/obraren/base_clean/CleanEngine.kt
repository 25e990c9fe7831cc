package com.obraren.base_clean

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppNameResolver
import unnamed.CleanProgress
import unnamed.MemoryHelper
import unnamed.ScanHelper
import unnamed.ScanSettings
import unnamed.StringDecoder

/**
 * 垃圾清理引擎。
 */
object CleanEngine {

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
            fileItems.clear()

            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            itemsByGroup.clear()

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
                if (galleryCursor?.moveToLast() == true) {
                    do {
                        val fileName = galleryCursor.getString(galleryCursor.getColumnIndex(StringDecoder.decode("")))
                        val fileSize = galleryCursor.getLong(galleryCursor.getColumnIndex(StringDecoder.decode("")))
                        val filePath = galleryCursor.getString(galleryCursor.getColumnIndex(StringDecoder.decode("")))
                        val id = nextId.incrementAndGet()

                        tempPhotoList.add(CleanProgress(
                            id,
                            6,
                            filePath,
                            fileName,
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
                onImagesLoaded(tempPhotoList)
                galleryCursor?.close()
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }

            ScanHelper.scan(context) { }

            // 如果要求同时加入内存占用项
            if (isAddMemory) {
                val ramFootprint = MemoryHelper.getUsedRamSystemBytes(context)
                val footprintText = context.resources.getString(R.string.junk_engine_memory_footprint)
                resultItems.add(
                    CleanProgress(
                        resultIdCounter.incrementAndGet(),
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

            launchJunkScan(this)

            if (Build.BRAND == "") {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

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
            withContext(Dispatchers.Main) {
                onStatusUpdate("STATUS_COMPLETE_PHOTOS", System.currentTimeMillis())
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }


}
