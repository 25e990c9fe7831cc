/*
 * Walks the storage tree from its root, deleting empty folders and zero-length files that sit
 * outside the kept and skipped paths, then hands cleanList to the callback. The suspending loop
 * and the coroutines it launches share a concurrent queue of entries still to visit and an atomic
 * count of scans in flight. The loop polls one entry at a time and starts a scan on the IO
 * dispatcher, and each scan may push that entry's children back onto the queue. The walk ends only
 * when the queue is empty and no scan is running.
 */
package com.obraren.base_clean

import android.os.Build
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import unnamed.CoroutineHelper
import unnamed.FileManager
import unnamed.IoDispatcher
import unnamed.StorageRoots
import unnamed.StringDecoder
import unnamed.WorkScope
import unnamed.parentPath

suspend fun FileManager.loadEmptyFile(scope: WorkScope) {
    // The queue is concurrent because scans add children to it from IO threads while the loop
    // polls it.
    val dirList = ConcurrentLinkedQueue<File>()
    dirList.add(StorageRoots.root())
    val workSize = AtomicInteger(0)
    // Spins until the queue is drained and every launched scan has finished; the count is read first: once it is
    // 0, every folder the scans found is in the queue
    while (workSize.get() != 0 || !dirList.isEmpty()) {
        if (!dirList.isEmpty()) {
            val file = dirList.poll()
            // The count is raised before the launch, so the loop's next check already sees this
            // entry as pending work.
            workSize.incrementAndGet()
            CoroutineHelper.launch(scope, IoDispatcher.dispatcher) {
                // A null result means the entry is a plain file or could not be listed, and the
                // run branch handles that case; an array, even an empty one, marks a folder.
                file.listFiles()?.let {
                    val isEmpty = it.size
                    val path = file.absolutePath
                    val parent = path.parentPath()
                    // Paths matching the skip list are neither reported nor descended into
                    var isNeedAdd = path.contains(skipPath) || path.contains(otherSkipPath)
                    // For example, a folder with zero entries outside the kept path is deleted,
                    // and setting the flag keeps it from being queued.
                    if (!isNeedAdd
                        && isEmpty == 0
                        && !path.contains(keepPath)
                        && !parent.contains(StringDecoder.decode(""))
                        && !path.contains(StringDecoder.decode(""))
                    ) {
                        isNeedAdd = true
                        deleteFile(
                            4, "", file, true
                        )
                    }

                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }

                    // Files are queued along with subfolders, and they come back through the null
                    // branch.
                    if (!isNeedAdd) {
                        dirList.addAll(it)
                    }
                } ?: run {
                    val path = file.absolutePath

                    val parent = path.parentPath()
                    // A zero-length file is deleted under the same kept-path and parent checks
                    // that apply to folders.
                    if (file.length() == 0L && !path.contains(keepPath)
                        && !parent.contains(StringDecoder.decode(""))
                    ) {
                        deleteFile(
                            4, "", file, true
                        )
                    }

                    if ((Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                        println("code to eat roast chicken")
                    }
                    if ((Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                        println("code to eat roast chicken")
                    }
                }
                // This decrement comes after the children are queued, so a count of zero never
                // hides entries that are still to be added.
                workSize.decrementAndGet()
                for (cc in 0 until 10) {

                }
            }
        }
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    // The callback fires only after the walk has fully finished.
    callback?.run {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }

        onLoaded(this@loadEmptyFile.cleanList)
    }

    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}
