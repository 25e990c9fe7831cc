package com.obraren.base_clean

import android.content.Context
import android.provider.MediaStore
import java.io.File
import kotlin.jvm.internal.Ref
import unnamed.AppFileDeleter
import unnamed.CoroutineHelper
import unnamed.IoDispatcher
import unnamed.StringDecoder

object CleanEngineStartClean {
    suspend fun startClean(context: Context) {
        CoroutineHelper.withContext(IoDispatcher.instance, CleanStartBlock())
        val toDelete = (CleanEngine.getFileItems()).filter { !it.isChecked }
        val total = Ref.LongRef()
        
        var idx = 0
        toDelete.forEach { item ->
            val i = idx++
            val file = File(item.path)
            total.element += item.size
            
            CoroutineHelper.withContext(IoDispatcher.instance, CleanStartItemBlock(i, toDelete, item, total))
            when (item.type) {
                6 -> {
                    context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""), arrayOf(item.path))
                }
                7 -> {
                    context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""), arrayOf(item.path))
                }
                else -> {
                    AppFileDeleter.delete(file)
                }
            }
            CleanEngine.removeItem(item.id)
            // condition never holds at runtime
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        CleanEngine.rebuildGroups(CleanEngine.Companion)
        CoroutineHelper.withContext(IoDispatcher.instance, CleanStartFinalBlock(total))
        CleanEngine.getScanning().set(false)
        // condition never holds at runtime
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
    suspend fun startScanReset() {
        CleanEngine.getPathHelper().onFound(CleanEngine.getNextId(), false)
        CleanEngine.getScanning().set(false)
        // condition never holds at runtime
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
