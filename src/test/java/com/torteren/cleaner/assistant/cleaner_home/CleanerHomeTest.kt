/*
 * Robolectric tests for the cleaner's home screen: the junk size it shows after a scan, the widget
 * A/B group chosen by getWidgetABInfo, and what RequestAppUsageDialog reports when it is
 * dismissed. The scan test lays out files on the emulated external storage, resets CleanEngine's
 * shared state, loads one rule set, starts the scan on Dispatchers.IO, then polls the home
 * activity's size text for up to 20 seconds. The A/B test reads the result from HomeViewModel's
 * shared widgetAbGroup after each call. The dialog test records each onDismissed value and the
 * activity that the turn-on button starts.
 */
package com.torteren.cleaner.assistant.cleaner_home

import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obraren.base_clean.CleanEngine
import com.ship.point.wall.common.bean.ABTestInfo
import com.torteren.cleaner.assistant.cleaner_home.activity.HomeActivity
import com.torteren.cleaner.assistant.cleaner_home.dialog.RequestAppUsageDialog
import com.torteren.cleaner.assistant.cleaner_home.vm.HomeViewModel
import com.torteren.cleaner.assistant.cleaner_home.vm.getWidgetABInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppNameResolver

@RunWith(RobolectricTestRunner::class)
class CleanerHomeTest {

    @Test
    fun homeShowsTheJunkSizeOfTheScan() {
        val root = Environment.getExternalStorageDirectory()
        // Wipes storage first so that only the two files below exist: a 3000-byte apk under
        // Download and a 1000-byte log.
        root.deleteRecursively()
        File(root, "Download").mkdirs()
        File(root, "Download/old.apk").writeBytes(ByteArray(3000))
        File(root, "logs").mkdirs()
        File(root, "logs/a.log").writeBytes(ByteArray(1000))
        // CleanEngine's collections and running flag are shared state, so they are cleared before
        // the scan starts.
        CleanEngine.fileItems.clear()
        CleanEngine.isRunning.set(false)
        CleanEngine.cacheRules.clear()
        // Loads the app's cleaning rules and keeps only the set under key 3. The expected size of
        // 3000 shows that this set counts the apk and not the log.
        CleanEngine.cacheRules.addAll(CleanEngine.ruleLoader.loadRules(RuntimeEnvironment.getApplication())[3]!!)
        CleanEngine.startScan(CoroutineScope(Dispatchers.IO))

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val size = activity.findViewById<TextView>(R.id.tv_junk_size)!!
        val deadline = System.currentTimeMillis() + 20_000
        // Idles the main looper every 10 ms until the text is set or 20 s have passed, because the
        // scan runs off the main thread.
        while (size.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Compares against the app's own size formatting of 3000 bytes rather than a fixed string.
        assertEquals(AppNameResolver.formatSize(3000), size.text.toString())
    }

    @Test
    fun widgetGroupComesFromTestTwoAndFallsBackToA() {
        // With an empty list the group falls back to A.
        runBlocking { getWidgetABInfo(emptyList()) }
        assertEquals("A", HomeViewModel.widgetAbGroup)
        // The group comes from the entry with test id 2; the entry for id 1 does not affect it.
        runBlocking { getWidgetABInfo(listOf(ABTestInfo("1", "C"), ABTestInfo("2", "B"))) }
        assertEquals("B", HomeViewModel.widgetAbGroup)
    }

    @Test
    fun usageDialogReportsARefusalOnlyWhenClosedWithoutTurningOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        // Local helper that creates the dialog and sets a listener appending each granted value.
        // It then shows the dialog and flushes the transaction and the looper so the dialog is on
        // screen before the caller acts.
        fun show(): RequestAppUsageDialog = RequestAppUsageDialog().apply {
            listener = object : RequestAppUsageDialog.DismissListener {
                override fun onDismissed(granted: Boolean) {
                    answers.add(granted)
                }
            }
            show(activity.supportFragmentManager, "usage")
            activity.supportFragmentManager.executePendingTransactions()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Closing without turning on reports false once.
        show().dismissNow()
        assertEquals(listOf(false), answers)

        // Turn on starts usage access settings. answers still holds only the first false, so this
        // path adds no answer.
        show().binding.tvTurnOn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity.application).nextStartedActivity.action)
        // The queue is now empty, so the button started exactly one activity.
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }
}
