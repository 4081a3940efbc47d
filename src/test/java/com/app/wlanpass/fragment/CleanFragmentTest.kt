/*
 * Robolectric tests for the clean tab's junk scan and the trash detail screen. A scan runs on its
 * own thread, reports to the main looper and stores its categorized results in AppDataStore under
 * "garbageMap". The tab's button moves through scan, stop and clean-now states. The detail screen
 * keeps per-file and per-category selection and hands the selected files to CleaningActivity
 * through AppDataStore's "cleanFiles". The tests plant real files, wait on those states and check
 * which files survive a clean.
 */
package com.app.wlanpass.fragment

import android.os.Looper
import android.view.View
import com.app.wlanpass.R
import com.app.wlanpass.cleanTab
import com.app.wlanpass.cleanui.CleanFinishAdActivity
import com.app.wlanpass.cleanui.CleaningActivity
import com.app.wlanpass.cleanui.TrashDetailActivity
import com.app.wlanpass.databinding.FragmentCleanBinding
import com.app.wlanpass.externalFile
import com.app.wlanpass.resetCleanState
import com.app.wlanpass.row
import com.app.wlanpass.started
import com.app.wlanpass.str
import com.app.wlanpass.tick
import com.app.wlanpass.utils.AppDataStore
import com.app.wlanpass.utils.SizeFormatter
import com.app.wlanpass.waitFor
import com.daldevel.clean.CleanManager
import com.daldevel.clean.FileInfo
import com.daldevel.clean.ScanResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Tall screen configuration, so the detail list's rows are laid out for lookup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CleanFragmentTest {
    @Before
    fun setUp() = resetCleanState()

    /**
     * The map is keyed by category label; !! fails the test if no scan has stored it yet.
     */
    private fun scanMap() = AppDataStore.get<HashMap<String, ArrayList<FileInfo>>>("garbageMap")!!

    @Test
    fun scanShowsDetailThenCleansTheSelectedFilesAndResetsTheTab() {
        // Zero-length content is what puts this file in the empty-file category.
        val empty = externalFile("junk/empty.dat", "")
        val apk = externalFile("junk/old.apk")
        val log = externalFile("junk/run.log")
        val tmp = externalFile("junk/a.tmp")
        val plain = externalFile("junk/keep.txt")
        val leftover = externalFile("kugou/lyrics") // a row of the asset database; com.kugou.android is not installed
        val tab = cleanTab()
        tab.cleanFragmentGarbageButton.performClick()
        // Straight after the tap the button offers stop; once the scan ends it offers clean-now,
        // and the info line offers the detail screen.
        assertEquals(str(R.string.stop_scan_text), tab.cleanFragmentGarbageButton.text)
        waitFor("scan") { tab.cleanFragmentGarbageButton.text == str(R.string.clean_at_once_text) }
        assertEquals(str(R.string.look_detail_text), tab.cleanFragmentGarbageInfo.text)

        // Opening the detail screen is also the point where the scan map is read back and checked.
        tab.cleanFragmentGarbageInfo.performClick()
        val map = scanMap()
        val found = listOf(R.string.cleanlib_empty_file to empty, R.string.cleanlib_unuseful_apk to apk,
            R.string.cleanlib_log_file to log, R.string.cleanlib_tmp_file to tmp, R.string.cleanlib_uninstall_left to leftover)
        for ((category, file) in found) {
            assertTrue(map[str(category)]!!.any { it.path == file.path })
        }
        // A plain .txt file matches no junk rule, so it appears in no category.
        assertFalse(map.values.flatten().any { it.path == plain.path })
        val detail = started(TrashDetailActivity::class.java)
        val list = detail.dataBinding.trashDetailCleanRv
        // Each found category must have its own row in the detail list.
        for ((category, _) in found) list.row(str(category))
        // Categories start selected; ticking the tmp row clears it, so a.tmp is kept by the clean
        // below.
        list.row(str(R.string.cleanlib_tmp_file)).tick()
        detail.dataBinding.trashDetailCleanBtn.performClick()
        // Starting a clean puts the tab straight back to its scan state.
        assertEquals(str(R.string.scan_garbage), tab.cleanFragmentGarbageButton.text)

        started(CleaningActivity::class.java)
        waitFor("clean") { !empty.exists() && !apk.exists() && !log.exists() && !leftover.exists() }
        assertTrue(tmp.exists() && plain.exists())
        waitFor("finish screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        started(CleanFinishAdActivity::class.java)
    }

    @Test
    fun tickingFollowsTheAdapterSizesAndNothingSelectedCleansNothing() {
        fun file(name: String, size: Long) = FileInfo().apply { this.name = name; path = "/none/$name"; this.size = size; belongTo = "app" }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        TrashDetailActivity.start(host, 1, 40, hashMapOf("cat" to arrayListOf(file("f1", 10), file("f2", 30))))
        val detail = started(TrashDetailActivity::class.java)
        val list = detail.dataBinding.trashDetailCleanRv
        val button = detail.dataBinding.trashDetailCleanBtn
        // Expands the category and then the group of its files' owner, so the file rows appear.
        list.row("cat").performClick()
        list.row("app").performClick()
        list.row("f1").tick()
        assertEquals(str(R.string.clean_format_text, SizeFormatter.format(30)), button.text)
        assertFalse(list.row("app").findViewById<android.widget.CheckBox>(R.id.trash_checkbox).isChecked)
        assertFalse(list.row("cat").findViewById<android.widget.CheckBox>(R.id.trash_checkbox).isChecked)

        list.row("cat").tick()
        assertEquals(str(R.string.clean_format_text, SizeFormatter.format(40)), button.text)
        list.row("cat").tick()
        // With nothing selected the button is disabled, yet a click still gives the select-a-file
        // toast and starts nothing.
        assertFalse(button.isEnabled)
        button.performClick()
        assertEquals(str(R.string.please_select_file_text), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun detailKeepsEachFilesOwnSelection() {
        fun file(name: String, size: Long) = FileInfo().apply { this.name = name; path = "/none/$name"; this.size = size; belongTo = "app" }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // A file that is already unselected must stay unselected; with one file off, the
        // category's box starts unchecked.
        val kept = file("f1", 10).apply { isSelect = false }
        val chosen = file("f2", 30)
        TrashDetailActivity.start(host, 1, 30, hashMapOf("cat" to arrayListOf(kept, chosen)))
        val detail = started(TrashDetailActivity::class.java)
        assertFalse(detail.dataBinding.trashDetailCleanRv.row("cat").findViewById<android.widget.CheckBox>(R.id.trash_checkbox).isChecked)
        detail.dataBinding.trashDetailCleanBtn.performClick()
        started(CleaningActivity::class.java)
        // Only the still-selected file reaches the cleaning screen.
        assertEquals(listOf(chosen), AppDataStore.get<ArrayList<FileInfo>>("cleanFiles"))
    }

    @Test
    fun aStopRightAfterTheScanStartsStillEndsIt() {
        val log = externalFile("junk/run.log")
        val manager = CleanManager.getInstance(RuntimeEnvironment.getApplication())
        var results: HashMap<String, ArrayList<FileInfo>>? = null
        manager.scanFiles(object : ScanResultListener {
            override fun onFileFound(file: FileInfo) {}
            override fun onResultsReady(map: HashMap<String, ArrayList<FileInfo>>) { results = map }
        })
        manager.stopCleaner()
        // waitFor runs the looper, since the results arrive through it.
        waitFor("stopped scan") { results != null }
        assertFalse(results!!.values.flatten().any { it.path == log.path })
    }

    @Test
    fun stopEndsTheScanEarly() {
        val log = externalFile("junk/run.log")
        val tab = cleanTab()
        // The scan thread blocks on the main message queue at its first report until stop is tapped.
        synchronized(Looper.getMainLooper().queue) {
            tab.cleanFragmentGarbageButton.performClick()
            // Gives the scan thread time to reach its first report and block there.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tab.cleanFragmentGarbageButton.performClick()
        }
        // The stop hides the animated ball at once, before the partial results arrive.
        assertEquals(View.INVISIBLE, tab.cleanFragmentCleanBall.visibility)
        waitFor("partial result") { tab.cleanFragmentGarbageInfo.text == str(R.string.look_detail_text) }
        tab.cleanFragmentGarbageInfo.performClick()
        // The scan stopped before reaching junk/run.log, so the partial map leaves it out.
        assertFalse(scanMap().values.flatten().any { it.path == log.path })
    }

    /** FileScanCleaner makes its simulated speed-up entries at most once in ten minutes: none in these scans. */
    private fun noSimulatedEntries() = RuntimeEnvironment.getApplication().getSharedPreferences("GarbageCleaner", 0)
        .edit().putLong("fake_time", System.currentTimeMillis()).commit()

    /** A tap after a pause: ActionGuard drops a second tap within half a second. */
    private fun FragmentCleanBinding.tap() {
        // One second is well past ActionGuard's half-second window, so the click is never dropped
        // as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cleanFragmentGarbageButton.performClick()
    }

    @Test
    fun aScanThatFindsNothingPutsTheTabBackSoTheNextTapScansAgain() {
        noSimulatedEntries()
        val tab = cleanTab()
        tab.tap()
        waitFor("empty scan") { tab.cleanFragmentGarbageButton.text == str(R.string.scan_garbage) }
        assertEquals(str(R.string.look_garbage), tab.cleanFragmentGarbageInfo.text)
        tab.tap()
        assertEquals(str(R.string.stop_scan_text), tab.cleanFragmentGarbageButton.text)
        waitFor("second scan") { tab.cleanFragmentGarbageButton.text == str(R.string.scan_garbage) }
    }

    @Test
    fun eachCleanNowHandsOnlyTheLastScansFiles() {
        noSimulatedEntries()
        val tab = cleanTab()
        // Scans, taps clean-now and returns the paths that the cleaning screen was given.
        fun scanAndCleanNow(): List<String> {
            tab.tap()
            waitFor("scan") { tab.cleanFragmentGarbageButton.text == str(R.string.clean_at_once_text) }
            tab.tap()
            assertEquals(str(R.string.scan_garbage), tab.cleanFragmentGarbageButton.text)
            started(CleaningActivity::class.java)
            return AppDataStore.get<ArrayList<FileInfo>>("cleanFiles")!!.map { it.path }
        }
        val first = externalFile("junk/first.log")
        assertEquals(listOf(first.path), scanAndCleanNow())
        // The first file must be gone before the second is planted, or the second scan would find
        // both.
        waitFor("first clean") { !first.exists() }
        val second = externalFile("junk/second.log")
        assertEquals(listOf(second.path), scanAndCleanNow())
    }
}
