/*
 * Drives PermissionHelper under Robolectric, with the camera permission and one description
 * registered before each test. checkPermissions either answers its callback at once or starts
 * PermissionActivity, which shows the descriptions, stores agreement and requests what is missing.
 * The tests build that activity from the intent the application recorded, click its buttons and
 * pass permission results in by hand. Every answer lands in results as the denied list paired with
 * the callback's second flag, while agreed and refused count the button callbacks.
 */
package com.zenronix.permissionlib

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * One entry per callback answer, oldest first; JUnit builds a fresh instance for each test, so
     * the list and the counters start empty every time.
     */
    private val results = mutableListOf<Pair<List<String>, Boolean>>()
    private var agreed = 0
    private var refused = 0

    @Before
    fun setUp() = PermissionHelper.setupPermissions(listOf("相机：扫码连接 Wi-Fi"), listOf(CAMERA))

    private fun check(simpleStyle: Boolean = false) = PermissionHelper.checkPermissions(
        app, simpleStyle, onRefuse = { refused++ }, onClickAgreeBtn = { agreed++ }
    ) { denied, isOpen -> results += denied.toList() to isOpen }

    /**
     * Takes the intent off the application's started-activity queue and runs the activity through
     * setup so its views exist, so each started screen opens once.
     */
    private fun openedScreen(): PermissionActivity =
        Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

    /** Clicks agree and answers the permission request the way the user does. */
    private fun agreeAndAnswer(screen: PermissionActivity, grant: Boolean) {
        screen.findViewById<View>(R.id.permission_lib_agree).performClick()
        // The agree click made the activity call requestPermissions; the requestCode goes back
        // below so the activity matches the answer to its own request.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(CAMERA), request.requestedPermissions.toList())
        // Granting in the shadow application first keeps later permission checks in line with the
        // result passed in next.
        if (grant) shadowOf(app).grantPermissions(CAMERA)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(if (grant) PERMISSION_GRANTED else PERMISSION_DENIED))
        assertTrue(screen.isFinishing)
        // Left queued, that intent would be picked up by the next openedScreen call or break the
        // assertNull checks.
        shadowOf(app).clearNextStartedActivities() // the system's permission dialog
    }

    @Test
    fun missingPermissionIsDescribedRequestedDeniedThenGranted() {
        check()
        val screen = openedScreen()
        assertTrue(screen.findViewById<TextView>(R.id.permission_lib_descriptions).text.contains("相机：扫码连接 Wi-Fi"))
        agreeAndAnswer(screen, grant = false)
        assertEquals(listOf(CAMERA) to true, results.last()) // no rationale to show: denied for good
        check() // agreement stored: answered at once, no screen
        assertEquals(listOf(CAMERA) to false, results.last())
        assertNull(shadowOf(app).nextStartedActivity)
        check(simpleStyle = true) // the simple style asks again
        agreeAndAnswer(openedScreen(), grant = true)
        assertEquals(emptyList<String>() to false, results.last())
        // Two agree clicks: one on the first screen and one on the simple-style screen, none in
        // between, since that check opened no screen.
        assertEquals(2, agreed)
    }

    @Test
    fun disagreeRefusesAndCloses() {
        check()
        val screen = openedScreen()
        screen.findViewById<View>(R.id.permission_lib_disagree).performClick()
        assertEquals(1, refused)
        assertTrue(screen.isFinishing)
        // Refusing closes the screen without ever answering the permission callback.
        assertTrue(results.isEmpty())
    }

    @Test
    fun nothingMissingAnswersAtOnceAndTheProtocolAloneCloses() {
        shadowOf(app).grantPermissions(CAMERA)
        check()
        assertEquals(emptyList<String>() to false, results.single())
        assertNull(shadowOf(app).nextStartedActivity)
        // needCheckPermissions false opens the protocol screen even though nothing is missing, and
        // the agree click alone answers the callback again.
        PermissionHelper.showUseProtocol(app, needCheckPermissions = false) { denied, isOpen -> results += denied to isOpen }
        val screen = openedScreen()
        screen.findViewById<View>(R.id.permission_lib_agree).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(2, results.size)
        assertTrue(app.getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("permission_agree", false))
    }

    @Test
    fun usageAndNotificationChecksAnswerFromTheSystem() {
        // No activity resolves the usage-access settings intent until the resolve info is
        // registered, so the check starts false.
        assertFalse(PermissionHelper.hasUsageAccessSettingsOption(app))
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Usage" } })
        assertTrue(PermissionHelper.hasUsageAccessSettingsOption(app))

        assertFalse(PermissionHelper.isUsageStatsServiceOpen(app))
        // One usage-stats record for the app's own package, stored under INTERVAL_BEST, is enough
        // to turn the check true.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(app.packageName).setFirstTimeStamp(1).setLastTimeStamp(2).build())
        assertTrue(PermissionHelper.isUsageStatsServiceOpen(app))

        assertFalse(PermissionHelper.isNotificationListenerEnabled(app))
        // The setting lists enabled listener components; an entry naming a component in this app's
        // package is what turns the check true here.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/com.daldevel.clean.CleanNotificationService")
        assertTrue(PermissionHelper.isNotificationListenerEnabled(app))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PermissionHelper.openNotificationListenSettings(activity)
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // 7 is only a request code, read back from the started-for-result record.
        PermissionHelper.startUsageAccessSettingsActivity(activity, 7)
        assertEquals(7, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun webActivityLoadsTheUrlWithTheZoomInItsWebView() {
        WebActivity.start(app, "https://example.com/protocol.html", 80)
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .findViewById<WebView>(R.id.permission_lib_webview)
        assertEquals("https://example.com/protocol.html", shadowOf(web).lastLoadedUrl)
        assertEquals(80, web.settings.textZoom)
        // false tells the WebView to load the new link itself, so followed links stay in this
        // view.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.com/next.html"))
    }
}
