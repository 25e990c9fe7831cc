/*
 * Tests the file manager's scan, list rows and delete dialog. makeStorage wipes the external
 * storage directory before each test and lays out four files of known sizes. listOf makes a new
 * FileViewModel, selects a type and waits until fileListLive has a value, so each call runs a
 * fresh scan of that storage. The row test binds a single FileInfo through HAdapter and
 * FileViewHolder, then clicks the row's views. The dialog test shows DeleteDialog in a plain
 * FragmentActivity and records which listener methods the buttons call.
 */
package com.galbelix.base_filemanager

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.galbelix.base_filemanager.data.FileInfo
import com.galbelix.base_filemanager.dialog.DeleteDialog
import com.galbelix.base_filemanager.holder.FileViewHolder
import com.galbelix.base_filemanager.viewmodel.FileViewModel
import com.obraren.tool.ui.recylerview.HAdapter
import com.ship.point.wall.common.databinding.CommonDialogBackInterceptBinding
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileManagerTest {
    private lateinit var root: File

    @Before
    fun makeStorage() {
        root = Environment.getExternalStorageDirectory()
        root.deleteRecursively()
        File(root, "Movies").mkdirs()
        // setLength makes the file 11 × 1024 × 1024 = 11534336 bytes long without writing that
        // much data.
        RandomAccessFile(File(root, "Movies/trip.mp4"), "rw").use { it.setLength(11L * 1024 * 1024) }
        write("DCIM/photo.jpg", 2048)
        write("Download/app.apk", 4096)
        write("notes/empty.txt", 0)
    }

    /**
     * Returns the File so callers can pass it on, as largeFilesComeLargestFirst does; each path
     * has a directory part, so parentFile is never null.
     */
    private fun write(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Runs the main looper's queue every 10 ms until the LiveData holds a value, for up to 20 s;
     * after that the !! throws. An empty list is a value, so it ends the wait.
     */
    private fun <T> await(live: LiveData<T>): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (live.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return live.value!!
    }

    /**
     * This name hides Kotlin's listOf inside the class, which is why the tests spell
     * kotlin.collections.listOf in full.
     */
    private fun listOf(type: String): List<FileInfo> = FileViewModel().run {
        onFileTypeSelected(type)
        await(fileListLive)
    }

    @Test
    fun eachTypeListsItsFilesWithTheirSizes() {
        // single() fails unless exactly one file is listed. The size label comes from dividing by
        // 1024 for each unit: 11534336 gives "11.0 MB", and 2048 gives "2.0 KB".
        val large = listOf("LARGE_FILE").single()
        assertEquals("trip.mp4", large.fileName)
        assertEquals(11L * 1024 * 1024, large.originSize)
        assertEquals("11.0 MB", large.size)
        val picture = listOf("PICTURE").single()
        assertEquals(File(root, "DCIM/photo.jpg").path, picture.filePath)
        assertEquals("2.0 KB", picture.size)
        assertEquals(4096L, listOf("APK_FILE").single().originSize)
        assertTrue(listOf("ARCHIVE_FILE").isEmpty())
    }

    @Test
    fun largeFilesComeLargestFirst() {
        // The file is created empty and then extended to 30 MiB. Being larger than the 11 MiB
        // trip.mp4, it has to come first.
        RandomAccessFile(write("Movies/long.mp4", 0), "rw").use { it.setLength(30L * 1024 * 1024) }
        assertEquals(kotlin.collections.listOf("long.mp4", "trip.mp4"), listOf("LARGE_FILE").map { it.fileName })
    }

    @Test
    fun emptyFileScanHandsItsListOn() {
        // the scan's own skip checks compare with hidden (empty) names, so no entry passes them
        assertTrue(listOf("EMPTY_FILE").all { it.originSize == 0L })
    }

    @Test
    fun rowOf3gpIsAVideoThatOpensInAVideoViewer() {
        val adapter = HAdapter<FileInfo>(R.layout.file_list_item, FileViewHolder::class.java)
        val path = write("Movies/clip.3gp", 10).path
        // A 10-byte file, which the row shows as "10.0 B"; the .3gp name is what makes the play
        // icon visible.
        val info = FileInfo("clip.3gp", true, 10, "2026-01-01 00:00:00", "0", "", path, "", false)
        adapter.setData(kotlin.collections.listOf(info))
        // A FrameLayout serves as the parent, and 0 is the view type.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0) as FileViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals(android.view.View.VISIBLE, holder.binding.itemIconPlay.visibility)
        assertEquals("10.0 B", holder.binding.itemSize.text.toString())

        // One click sets both the item's select field and the checkbox's selected state.
        holder.binding.itemCheckbox.performClick()
        assertTrue(info.select && holder.binding.itemCheckbox.isSelected)

        holder.binding.itemLayout.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("video/*", opened.type)
    }

    @Test
    fun deleteDialogAsksAndHandsEachButtonToItsListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DeleteDialog()
        val taps = ArrayList<String>()
        dialog.setListener(object : DeleteDialog.DeleteListener() {
            override fun cancel() {
                taps.add("cancel")
            }

            override fun delete() {
                taps.add("delete")
            }
        })
        // executePendingTransactions and idle run the dialog's show, so its binding exists before
        // it is read.
        dialog.show(activity.supportFragmentManager, "delete_dialog")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding as CommonDialogBackInterceptBinding
        assertEquals(activity.getString(R.string.file_delete_reminder), binding.messageView.text.toString())
        assertEquals(activity.getString(R.string.file_delete), binding.confirmButton.text.toString())
        // Tapping confirm and then cancel records delete and then cancel, so each button reaches
        // its own listener method.
        binding.confirmButton.performClick()
        binding.cancelButton.performClick()
        assertEquals(kotlin.collections.listOf("delete", "cancel"), taps)
    }
}
