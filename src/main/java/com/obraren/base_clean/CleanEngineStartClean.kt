/*
 * Deletes every CleanEngine item whose isChecked is false. Listeners are notified before each
 * deletion, each item is then removed from the engine, groups are rebuilt and the summed size is
 * reported, with isRunning set while this runs.
 */
package com.obraren.base_clean

import android.content.Context
import android.provider.MediaStore
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import unnamed.AppFileDeleter
import unnamed.IoDispatcher
import unnamed.StringDecoder

object CleanEngineStartClean {
    suspend fun startClean(context: Context) {
        withContext(IoDispatcher.io) { CleanEngine.isRunning.set(true) }
        // Only unchecked items are deleted; checked ones stay.
        val toDelete = CleanEngine.fileItems.filter { !it.isChecked }
        val total = Ref.LongRef()
        
        var idx = 0
        toDelete.forEach { item ->
            val i = idx++
            val file = File(item.path)
            // The size is added before deleting, so listeners see running totals: sizes 10 and 20
            // give 10, then 30.
            total.element += item.size
            
            withContext(IoDispatcher.io) { CleanEngine.callbacks.listeners.forEach { it.onItem(i, toDelete.size, item, total.element) } }
            // Types 6 and 7 are deleted through the MediaStore image and video tables, with the
            // path as the selection argument.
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

        // Groups are rebuilt once after all removals, not for each item.
        CleanEngine.rebuildGroups()
        withContext(IoDispatcher.io) { CleanEngine.callbacks.listeners.forEach { it.onSize(total.element) } }
        CleanEngine.isRunning.set(false)
        // condition never holds at runtime
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
    suspend fun startScanReset() {
        // Passes the current nextId with false to the path helper, then clears the running flag.
        CleanEngine.pathHelper.onFound(CleanEngine.nextId.get().toLong(), false)
        CleanEngine.isRunning.set(false)
        // condition never holds at runtime
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
