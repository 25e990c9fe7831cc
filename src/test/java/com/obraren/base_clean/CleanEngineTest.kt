/*
 * Runs the storage cleaner's scan and clean against files written under Robolectric's external
 * storage. Before each test the root is wiped and four files are created: a 300-byte apk, a
 * 120-byte log, an empty text file and a 50-byte photo. The engine's static item list, running
 * flag and cache rules are reset because they outlive a single test. scan() runs startScan on an
 * IO scope and reads the items straight after, keyed by path. startClean then deletes the
 * unchecked items and rebuilds the groups.
 */
package com.obraren.base_clean

import android.os.Environment
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CleanProgress

@RunWith(RobolectricTestRunner::class)
class CleanEngineTest {
    private lateinit var root: File
    private lateinit var apk: File
    private lateinit var log: File
    private lateinit var empty: File
    private lateinit var photo: File

    @Before
    fun makeStorage() {
        root = Environment.getExternalStorageDirectory()
        root.deleteRecursively()
        apk = write(File(root, "Download/game.apk"), 300)
        log = write(File(root, "app/logs/run.log"), 120)
        empty = write(File(root, "notes/empty.txt"), 0)
        photo = write(File(root, "DCIM/photo.jpg"), 50)
        CleanEngine.fileItems.clear()
        CleanEngine.isRunning.set(false)
        CleanEngine.cacheRules.clear()
        // the bundled rules, as the cleaner home loads them
        val rules = CleanEngine.ruleLoader.loadRules(RuntimeEnvironment.getApplication())
        // Only rule groups 3 and 2 are loaded. The apk lands in group 3 and the log in group 2,
        // while the empty file falls into group 4 and the photo matches nothing.
        CleanEngine.cacheRules.addAll(rules[3]!!)
        CleanEngine.cacheRules.addAll(rules[2]!!)
    }

    private fun write(file: File, size: Int): File {
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(size))
        return file
    }

    private fun scan(): Map<String, CleanProgress> {
        CleanEngine.startScan(CoroutineScope(Dispatchers.IO))
        return CleanEngine.copyFileItems().associateBy { it.path }
    }

    @Test
    fun scanFindsRuleMatchesAndEmptyFilesAndCleanDeletesTheUnkeptOnes() {
        val found = scan()
        // The 50-byte photo is neither rule-matched nor empty, so the scan does not list it.
        assertEquals(setOf(apk.path, log.path, empty.path), found.keys)
        assertEquals(3, found.getValue(apk.path).groupId())
        assertEquals(300L, found.getValue(apk.path).size)
        assertEquals(2, found.getValue(log.path).groupId())
        assertEquals("run.log", found.getValue(log.path).name)
        assertEquals(4, found.getValue(empty.path).groupId())

        runBlocking { CleanEngineStartClean.startClean(RuntimeEnvironment.getApplication()) }

        assertFalse(log.exists())
        assertTrue(apk.exists() && empty.exists() && photo.exists())
        // After the clean only the checked items remain listed and the running flag is cleared.
        assertEquals(setOf(apk.path, empty.path), CleanEngine.copyFileItems().map { it.path }.toSet())
        assertFalse(CleanEngine.isRunning.get())
    }

    @Test
    fun installersAndEmptyFilesAreKeptUntilUnchecked() {
        val found = scan()
        // installers and empty files come checked (kept); the total to clean counts only the others
        assertTrue(found.getValue(apk.path).isChecked && found.getValue(empty.path).isChecked)
        assertFalse(found.getValue(log.path).isChecked)
        // The total counts only the unchecked 120-byte log. The 300-byte checked apk and the empty
        // file are left out.
        assertEquals(120L, CleanEngine.getTotalSize())

        // Unchecking the apk moves it into what clean deletes, while the still-checked empty file
        // survives.
        found.getValue(apk.path).isChecked = false
        runBlocking { CleanEngineStartClean.startClean(RuntimeEnvironment.getApplication()) }

        assertFalse(apk.exists() || log.exists())
        assertTrue(empty.exists())
    }

    @Test
    fun groupsAreRebuiltAfterCleanAndReportTheirSizes() {
        scan()
        // Every item except those in group 2 is checked. After the clean, group 3 keeps its 300
        // bytes and group 2 reports 0.
        for (item in CleanEngine.copyFileItems()) item.isChecked = item.groupId() != 2
        runBlocking { CleanEngineStartClean.startClean(RuntimeEnvironment.getApplication()) }
        assertEquals(300L, CleanEngine.getGroupSize(3))
        assertEquals(0L, CleanEngine.getGroupSize(2))
        assertEquals(listOf(apk.path), CleanEngine.getItemsByGroup(3).map { it.path })
    }
}
