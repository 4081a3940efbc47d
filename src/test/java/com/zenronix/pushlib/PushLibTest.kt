/*
 * Runs PushLib.init under Robolectric once per vendor, which is picked by the shadowed Build brand
 * or, for OPPO, by the Heytap push package being installed. It then reads the push reports the
 * in-process server collects. The vendor SDK classes here make tokens locally, so each report must
 * carry a non-blank push_id besides the cp and aid given to init. Keys reach PushLib through
 * string resources that withKeys swaps in.
 */
package com.zenronix.pushlib

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import server.ServerRule

/** PushLib.init on each vendor's device, through the vendor SDK stand-ins, to the push-report record of the server. */
@RunWith(RobolectricTestRunner::class)
class PushLibTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /** The app's context with push keys set, read by PushLib as always (context.getString). */
    private fun withKeys(vararg keys: Pair<Int, String>): Context {
        val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            // Only getString is overridden: an id given to withKeys returns its value, and any
            // other id falls through to the real resources.
            override fun getString(id: Int): String = keys.toMap()[id] ?: app.resources.getString(id)
        }
        return object : ContextWrapper(app) {
            override fun getResources() = res
        }
    }

    /** Reports are sent from threads after broadcasts that the main looper delivers: wait for [count] of them. */
    private fun reports(count: Int, waitMs: Long = 5000): List<Map<String, String>> {
        // Gives up after waitMs and returns whatever has arrived, so callers check the size
        // themselves; emptyKeysSendNothing relies on this with a short wait.
        val end = System.currentTimeMillis() + waitMs
        while (server.pushReports().size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return server.pushReports()
    }

    private fun assertReported(platform: String, r: Map<String, String>) {
        assertEquals(platform, r["platform"])
        assertEquals("c7", r["cp"])
        assertEquals("aid9", r["aid"])
        assertTrue(r["push_id"]!!.isNotBlank())
    }

    @Test
    fun huaweiReportsTheTokenAndTheAutoInitToken() {
        ShadowBuild.setBrand("HUAWEI")
        PushLib.init(app, "c7", "aid9")
        // auto-init hands the token to the app's HmsMessageService, which Android starts
        val intent = shadowOf(app).nextStartedService
        // create then startCommand runs onStartCommand with the recorded intent, whose token extra
        // reaches onNewToken and makes the second report.
        Robolectric.buildService(HWMessageService::class.java, intent).create().startCommand(0, 1)
        val r = reports(2)
        assertEquals(2, r.size)
        r.forEach { assertReported("HW", it) }
        // The push_id is the same both times because HmsInstanceId stores its first token in
        // preferences and hands it back on later calls.
        assertEquals(r[0]["push_id"], r[1]["push_id"])
    }

    @Test
    fun xiaomiReportsTheRegisterResult() {
        ShadowBuild.setBrand("Redmi")
        PushLib.init(withKeys(R.string.MI_PUSH_APPID to "2882303761", R.string.MI_PUSH_APPKEY to "5551"), "c7", "aid9")
        // MiPush hands "register" to both onCommandResult and onReceiveRegisterResult, and the receiver reports in each
        val r = reports(2)
        assertEquals(2, r.size)
        r.forEach { assertReported("MI", it) }
    }

    @Test
    fun oppoRegistersWhereHeytapPushIsInstalled() {
        // No brand is set here; the installed com.heytap.mcs package is what
        // HeytapPushManager.isSupportPush looks for.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.heytap.mcs" })
        PushLib.init(withKeys(R.string.OPPO_PUSH_APPKEY to "k1", R.string.OPPO_PUSH_APPSECRET to "s1"), "c7", "aid9")
        assertReported("OP", reports(1).single())
        // HeytapPushManager opens the app notification settings from the context kept by its init,
        // and does nothing until that init has run.
        PushLib.requestOppoNotificationPermission(app)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun vivoReportsTheRegId() {
        ShadowBuild.setBrand("vivo")
        PushLib.init(withKeys(R.string.VIVO_PUSH_APPID to "105", R.string.VIVO_PUSH_APPKEY to "k", R.string.VIVO_PUSH_APPSECRET to "s"), "c7", "aid9")
        assertReported("VO", reports(1).single())
    }

    @Test
    fun emptyKeysSendNothing() {
        ShadowBuild.setBrand("Xiaomi")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.heytap.mcs" })
        // The plain app resources give no push keys, so with this brand and Heytap installed no
        // path may report; 500 ms keeps the wait short, since zero reports never end it early.
        PushLib.init(app, "c7", "aid9")
        assertEquals(0, reports(1, waitMs = 500).size)
    }
}
