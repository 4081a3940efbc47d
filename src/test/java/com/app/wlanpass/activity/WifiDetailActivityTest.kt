/*
 * Robolectric tests of the Wi-Fi detail screen: which buttons each network state shows, the three
 * ways connect proceeds, the connect timeout, forgetting a network or falling back to system
 * settings, and cancelling a shared password against the test server. Each flow takes the intent
 * the screen started and builds that activity, so the next screen runs as it would in the app.
 * Network fixtures, the password dialog and the server come from WifiUiTestBase.
 */
package com.app.wlanpass.activity

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.View
import com.app.wlanpass.R
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.lib.wifimanager.IWifi
import com.zenronix.commonlib.BaseDialog
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WifiDetailActivityTest : WifiUiTestBase() {

    /**
     * Starts the detail screen the way the app does, with the network under "wifi_key".
     */
    private fun detail(wifi: IWifi) = Robolectric.buildActivity(
        WifiDetailActivity::class.java, Intent(app, WifiDetailActivity::class.java).putExtra("wifi_key", wifi)
    ).setup().get()

    private fun clickConnect(wifi: IWifi): Pair<WifiDetailActivity, Intent?> {
        val activity = detail(wifi)
        activity.dataBinding.connectBt.performClick()
        // The intent the click started, or null when connect opened a dialog instead.
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun showsNetworkAndButtonsByState() {
        // A saved, connected network with a shared password hides connect and offers forgetting
        // and cancelling the share; a plain network shows only connect.
        val shared = detail(home(saved = true, psw = "shared123", connected = true)).dataBinding
        assertEquals("WiFi详情", shared.activityWifiDetailTitleBar.commonTopTitle.text.toString())
        assertEquals("Home", shared.wifiDetailName.text.toString())
        assertEquals("MAC地址：02:00:00:00:00:01", shared.wifiDetailMac.text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(shared.connectBt, shared.forgetPswBt, shared.cancelSharePsw).map { it.visibility })
        val plain = detail(home()).dataBinding
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(plain.connectBt, plain.forgetPswBt, plain.cancelSharePsw).map { it.visibility })
    }

    @Test
    fun connectSavedNetworkWithoutPassword() {
        saveHome()
        val (activity, next) = clickConnect(home(saved = true, psw = "ignored12"))
        // A saved network connects without a password: the screen closes, and the next intent
        // carries no "psw".
        assertTrue(activity.isFinishing)
        assertNull(next!!.getStringExtra("psw"))
        connectThrough(next)
    }

    @Test
    fun connectWithSharedPassword() {
        val (_, next) = clickConnect(home(psw = "shared123"))
        // The shared password reaches the configuration in quotes, the form Wi-Fi configurations
        // use for WPA passphrases.
        assertEquals("\"shared123\"", connectThrough(next!!).preSharedKey)
    }

    @Test
    fun connectWithTypedPassword() {
        val (activity, none) = clickConnect(home())
        // With no password known, connect opens the dialog instead of starting anything.
        assertNull(none)
        val dialog = latestPasswordDialog()
        dialog.wifiPassword.setText("typed1234")
        dialog.confirmButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        // A typed password goes on with share false; the default true makes a missing extra fail
        // the check.
        assertFalse(next.getBooleanExtra("share", true))
        assertEquals("\"typed1234\"", connectThrough(next).preSharedKey)
    }

    @Test
    fun connectWithoutConnectionEndsInFailedResult() {
        val (_, next) = clickConnect(home(psw = "shared123"))
        val connecting = Robolectric.buildActivity(WifiConnectActivity::class.java, next).setup().get()
        // No result by 19 s on the looper clock, and the failed-result screen has started by 21 s,
        // so the timeout lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        assertNull(shadowOf(connecting).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val result = shadowOf(connecting).nextStartedActivity
        val screen = Robolectric.buildActivity(WifiConnectResultActivity::class.java, result).setup().get()
        assertEquals("连接失败", screen.dataBinding.wifiResultStatus.text.toString())
    }

    @Test
    fun forgetRemovesNetworkAndShowsForgottenResult() {
        saveHome()
        val activity = detail(home(saved = true))
        activity.dataBinding.forgetPswBt.performClick()
        // Forgetting a saved network empties the configured list, closes the screen and shows the
        // forgotten result.
        assertTrue(wm.configuredNetworks.isEmpty())
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).nextStartedActivity
        val screen = Robolectric.buildActivity(WifiConnectResultActivity::class.java, result).setup().get()
        assertEquals("已忘记此网络", screen.dataBinding.wifiResultStatus.text.toString())
    }

    @Test
    fun forgetFailingOffersSystemSettings() {
        // Unlike the test above, saveHome is not called, and forgetting opens a dialog instead of
        // a result screen.
        val activity = detail(home(saved = true))
        fun settingsDialog(): Pair<BaseDialog<*>, DialogSimpleTypeBinding> {
            activity.dataBinding.forgetPswBt.performClick()
            // Each click opens a new dialog, so the latest one is the current one.
            val d = ShadowDialog.getLatestDialog() as BaseDialog<*>
            return d to d.dialogBinding as DialogSimpleTypeBinding
        }
        val (first, closeOnly) = settingsDialog()
        closeOnly.closeBt.performClick()
        assertFalse(first.isShowing)
        // Close only dismisses the dialog; nothing is started.
        assertNull(shadowOf(activity).nextStartedActivity)
        val (second, settings) = settingsDialog()
        settings.settingsBt.performClick()
        assertFalse(second.isShowing)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Going to settings leaves the detail screen open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun cancelSharingNeedsTheSharedPassword() {
        // Shares the password on the test server first, so there is a record to cancel.
        runBlocking { HttpUtils.getApiService().uploadWifi("Home", "\"Home\"", "m", "right1234", "0", "0") }
        val activity = detail(home(psw = "right1234"))
        activity.dataBinding.cancelSharePsw.performClick()
        val dialog = latestPasswordDialog()
        // In cancel mode the share-agreement row is hidden.
        assertEquals(View.GONE, dialog.shareProtocalLay.visibility)
        dialog.passwordEye.performClick()
        // The eye button shows the password as plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, dialog.wifiPassword.inputType)

        // A seven-character password is turned down at once, with no wait, using the same toast as
        // an empty one, and the input stays shown.
        dialog.wifiPassword.setText("short12")
        dialog.confirmButton.performClick()
        toast(R.string.wifi_wifi_psw_empty)
        assertEquals(View.VISIBLE, dialog.pswLayout.visibility)

        // Reset so that await sees only the toast from the server's answer.
        ShadowToast.reset()
        dialog.wifiPassword.setText("wrong1234")
        dialog.confirmButton.performClick()
        await { ShadowToast.getLatestToast() != null }
        toast(R.string.wifi_wifi_psw_empty)
        assertEquals(View.VISIBLE, dialog.pswLayout.visibility)
        // A wrong password clears the input for another try.
        assertEquals("", dialog.wifiPassword.text.toString())

        dialog.wifiPassword.setText("right1234")
        dialog.confirmButton.performClick()
        // On success the dialog shows the success message, and the screen hides its cancel button.
        await { dialog.shareClose.visibility == View.VISIBLE }
        assertEquals("取消分享成功", dialog.shareSucceedDes.text.toString())
        assertEquals(View.GONE, activity.dataBinding.cancelSharePsw.visibility)
    }

    @Test
    fun cancelSharingWithoutTheServerGivesTheInputBack() {
        val activity = detail(home(psw = "right1234"))
        activity.dataBinding.cancelSharePsw.performClick()
        val dialog = latestPasswordDialog()
        // Stopping the server after the dialog opens makes the request fail.
        server.stop()
        dialog.wifiPassword.setText("right1234")
        dialog.confirmButton.performClick()
        await { dialog.pswLayout.visibility == View.VISIBLE }
        // On failure the input comes back with a toast, and the tips area is hidden.
        assertEquals(View.GONE, dialog.tipsLayout.visibility)
        assertEquals("取消分享失败，请重试", ShadowToast.getTextOfLatestToast())
    }
}
