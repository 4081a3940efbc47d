/*
 * Robolectric tests for the clean tab's one-tap items: phone speed, notification clean, image
 * clean and WeChat clean. Each test resets the shared clean state, taps an item on the tab and
 * follows the screens it starts. The image and WeChat tests plant real files in external storage,
 * tick one row in the detail list and wait until only that file is gone. The nested Media provider
 * stands in for the MediaStore images table, so the test can check which rows the image clean
 * deletes.
 */
package com.app.wlanpass.cleanui

import android.app.Notification
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.R
import com.app.wlanpass.cleanTab
import com.app.wlanpass.externalFile
import com.app.wlanpass.resetCleanState
import com.app.wlanpass.row
import com.app.wlanpass.started
import com.app.wlanpass.str
import com.app.wlanpass.tick
import com.app.wlanpass.waitFor
import com.daldevel.clean.CleanNotificationService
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

/**
 * Runs on a 1000dp-tall screen configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CleanItemsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Cleared before each test, so the two-minute limit of phone speed and earlier scans do not
     * carry over between tests.
     */
    @Before
    fun setUp() = resetCleanState()

    @Test
    fun phoneSpeedRunsOnceInTwoMinutes() {
        val tab = cleanTab()
        tab.phoneSpeed.performClick()
        val cleaning = started(CleaningActivity::class.java)
        // The range is 300 MiB (314,572,800 bytes) up to, but not including, 700 MiB.
        assertTrue(cleaning.intent.getLongExtra("size", 0) in 300L * 1024 * 1024 until 700L * 1024 * 1024)
        waitFor("finish screen") { shadowOf(app).peekNextStartedActivity() != null }
        // The size extra here shows that this first run went through the full cleaning screen.
        assertTrue(started(CleanFinishAdActivity::class.java).intent.hasExtra("size"))
        tab.phoneSpeed.performClick()
        assertFalse(started(CleanFinishAdActivity::class.java).intent.hasExtra("size"))
    }

    @Test
    fun notificationCleanAsksForAccessThenCancelsAll() {
        // NotificationManagerCompat keeps the last listener list it parsed, so the setting is always written.
        fun allowListeners(listeners: String) =
            Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listeners)
        // An empty listener list means the app has no notification access, so the tap must open
        // the system's listener settings instead of cleaning.
        allowListeners("")
        val tab = cleanTab()
        tab.notificationClean.performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // flattenToString gives the package/class form that the enabled_notification_listeners
        // setting lists, which grants access to the service.
        allowListeners(ComponentName(app, CleanNotificationService::class.java).flattenToString())
        val service = Robolectric.buildService(CleanNotificationService::class.java).create()
        shadowOf(service.get()).addActiveNotification("com.example", 1, Notification())
        shadowOf(service.get()).addActiveNotification("com.example", 2, Notification())
        // With access granted, the same tap cancels both active notifications and opens the
        // cleaning screen in notification mode.
        tab.notificationClean.performClick()
        assertEquals(0, service.get().activeNotifications.size)
        assertTrue(started(CleaningActivity::class.java).intent.getBooleanExtra("isNotificationClean", false))
        service.destroy()
    }

    @Test
    fun imageCleanDeletesTheTickedImageAndItsMediaStoreRow() {
        // The camera photo is the file the test ticks; the cached picture must survive, which
        // shows that only ticked rows are deleted.
        val photo = externalFile("DCIM/Camera/a.jpg")
        val cached = externalFile("Pictures/cache/b.png")
        // Registers Media under the "media" authority, so the app's MediaStore image queries reach
        // the rows added below.
        val media = Robolectric.setupContentProvider(Media::class.java, "media")
        // Columns in order: _id, _data, _display_name, _size, date_modified.
        media.rows += arrayOf<Any>(1L, photo.path, "a.jpg", 4L, 0L)
        media.rows += arrayOf<Any>(2L, cached.path, "b.png", 4L, 0L)
        cleanTab().imageClean.performClick()
        val screen = started(ImageDetailActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.image_detail_rv)
        waitFor("images") { list.adapter != null }
        // Opens the photos group so its file rows appear before a.jpg is ticked.
        list.row(str(R.string.cleanlib_photos_file)).performClick()
        list.row("a.jpg").tick()
        screen.findViewById<android.view.View>(R.id.image_detail_clean_btn).performClick()
        started(CleaningActivity::class.java)
        waitFor("delete") { !photo.exists() }
        assertTrue(cached.exists())
        // The app must also delete a.jpg's row by id, which leaves only row 2.
        assertEquals(listOf(2L), media.rows.map { it[0] })
    }

    @Test
    fun wechatCleanDeletesTheTickedFile() {
        // Only the video group is opened and only y.mp4 is ticked, so the image under image2 must
        // remain.
        val image = externalFile("tencent/MicroMsg/abc/image2/x.jpg")
        val video = externalFile("tencent/MicroMsg/abc/video/y.mp4")
        cleanTab().wechatClean.performClick()
        val screen = started(WechatDetailActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.image_detail_rv)
        waitFor("WeChat files") { list.adapter != null }
        list.row(str(R.string.wechat_group_video)).performClick()
        list.row("y.mp4").tick()
        screen.findViewById<android.view.View>(R.id.image_detail_clean_btn).performClick()
        started(CleaningActivity::class.java)
        waitFor("delete") { !video.exists() }
        assertTrue(image.exists())
    }

    /** MediaStore's images table: the rows the test adds, deleted by "_id=N". */
    class Media : ContentProvider() {
        /**
         * Tests add rows directly, and delete removes them in place, so assertions read the
         * current table.
         */
        val rows = mutableListOf<Array<Any>>()
        private val columns = arrayOf("_id", "_data", "_display_name", "_size", "date_modified")

        /**
         * Projection, selection, arguments and sort order are ignored: every query returns all
         * rows in all five columns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(columns).apply { rows.forEach { addRow(it) } }

        /**
         * Only a selection that is exactly "_id=N" matches; for id 1L the text is "_id=1". Returns
         * 1 if any row was removed, else 0.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) =
            if (rows.removeAll { "_id=${it[0]}" == selection }) 1 else 0

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
