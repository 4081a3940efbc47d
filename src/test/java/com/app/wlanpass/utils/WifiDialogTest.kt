/*
 * Drives the Wi-Fi password and share-check dialogs through Robolectric against a live local
 * server. Each test opens a dialog on a lazily built host activity, then fills or clicks its bound
 * views. It checks the visible result through toasts, started intents and dialog state. Shares are
 * verified afterwards by deleting the uploaded record, while `reportShare` is checked through the
 * reports the server captured. Helpers such as `home`, `await`, `toast`, `server` and `wm` come
 * from `WifiUiTestBase`.
 */
package com.app.wlanpass.utils

import android.net.wifi.ScanResult
import android.text.InputType
import android.view.View
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.ShareProtocalActivity
import com.app.wlanpass.activity.WifiConnectActivity
import com.app.wlanpass.activity.WifiUiTestBase
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.app.wlanpass.dialog.ShareCheckDialog
import com.lib.wifimanager.IWifi
import com.zenronix.commonlib.DeviceUtil
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WifiDialogTest : WifiUiTestBase() {
    /**
     * Built on first access, so the report tests, which never open a dialog, never create the
     * activity.
     */
    private val host by lazy { Robolectric.buildActivity(ShareProtocalActivity::class.java).setup().get() }

    /**
     * needPsw defaults to the opposite of checkShare. The field is prefilled with a nine-character
     * password, which is long enough to pass the length check shown below.
     */
    private fun open(wifi: IWifi, checkShare: Boolean, needPsw: Boolean = !checkShare, psw: String = "typed1234"): DialogWifiPasswordBinding {
        showWifiPasswordDialog(host, wifi, checkShare, needPsw)
        return latestPasswordDialog().also { it.wifiPassword.setText(psw) }
    }

    /**
     * Blocks the test thread on a delete call for the quoted SSID and password and returns its
     * code. The share tests expect 0 once the matching password has been uploaded.
     */
    private fun unset(psw: String) = runBlocking { HttpUtils.getApiService().delectWifi("\"Home\"", psw).code }

    @Test
    fun dialogShowsNameTogglesPasswordAndShareOption() {
        val d = open(home(), checkShare = false)
        assertEquals("Home", d.wifiName.text.toString())
        d.passwordEye.performClick()
        // The eye toggles between visible-password and hidden-password input types. Clicking it
        // twice returns to the hidden type.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, d.wifiPassword.inputType)
        d.passwordEye.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, d.wifiPassword.inputType)
        d.shareCheckbox.isChecked = true
        // Ticking the checkbox switches the status text. Unticking it also hides the protocol
        // link.
        assertEquals(host.getString(R.string.share_wifi_on), d.shareStatus.text.toString())
        d.shareProtocal.performClick()
        assertEquals(ShareProtocalActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        d.shareCheckbox.isChecked = false
        assertEquals(host.getString(R.string.share_wifi_off), d.shareStatus.text.toString())
        assertEquals(View.GONE, d.shareProtocal.visibility)
        d.dialogClose.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun confirmRejectsShortPasswordAndUntickedShare() {
        // Seven characters are refused with the password toast. The check then moves past length
        // at eight characters, and there the unticked share box produces the select-share toast.
        val d = open(home(), checkShare = true, psw = "1234567")
        d.confirmButton.performClick()
        toast(R.string.wifi_wifi_psw_empty)
        d.wifiPassword.setText("12345678")
        d.shareCheckbox.isChecked = false
        d.confirmButton.performClick()
        toast(R.string.pls_select_share)
    }

    @Test
    fun shareWithConnectUploadsOnceConnected() {
        // When a password is needed, confirming closes the dialog and hands the typed password and
        // the share flag to the next activity. The upload happens only after `connectThrough`
        // completes the connection.
        open(home(), checkShare = true, needPsw = true, psw = "share1234").confirmButton.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val next = shadowOf(host).nextStartedActivity
        assertEquals("share1234", next.getStringExtra("psw"))
        assertTrue(next.getBooleanExtra("share", false))
        connectThrough(next)
        assertEquals(0, unset("share1234"))
    }

    @Test
    fun shareWithoutConnectUploadsTheCarriedPassword() {
        // When no password is needed, the network's own password is shared rather than the typed
        // default, as the delete of "carried12" confirms.
        val d = open(home(psw = "carried12"), checkShare = true, needPsw = false)
        d.confirmButton.performClick()
        assertEquals(View.VISIBLE, d.tipsLayout.visibility)
        // The tips layout appears at once. The close button becomes visible only when the upload
        // has finished.
        await { d.shareClose.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, d.dialogShareSucceedMetrial.visibility)
        assertEquals(0, unset("carried12"))
    }

    @Test
    fun refusedUploadClosesTheDialog() {
        // An empty SSID gets the upload refused. The dialog still closes instead of staying open.
        open(home(ssid = ""), checkShare = true, needPsw = false).confirmButton.performClick()
        await { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun failedUploadClosesTheDialog() {
        val d = open(home(psw = "carried12"), checkShare = true, needPsw = false)
        // Stopping the server makes the request fail, which must also close the dialog.
        server.stop()
        d.confirmButton.performClick()
        await { !ShadowDialog.getLatestDialog().isShowing }
    }

    private fun shareCheck() = ShareCheckDialog(host, home()).also { it.show() }.dialogBinding

    private fun submitShareCheck(connectedTo: String): DialogWifiPasswordBinding {
        // Both networks must be in the scan results so that the dialog can find Home and the test
        // can later connect to Other.
        shadowOf(wm).setScanResults(listOf("Home", "Other").map { n ->
            ScanResult().apply { SSID = n; BSSID = "02:00:00:00:00:01"; capabilities = "[WPA2-PSK-CCMP][ESS]"; level = -50 }
        })
        val d = shareCheck()
        assertEquals("Home", d.wifiName.text.toString())
        d.wifiPassword.setText("check1234")
        d.shareCheckbox.isChecked = true
        d.confirmButton.performClick()
        assertEquals(View.VISIBLE, d.tipsLayout.visibility)
        // Submitting adds a configuration for quoted "Home" and enables that network id before any
        // connection exists.
        assertEquals(wm.configuredNetworks.single { it.SSID == "\"Home\"" }.networkId, shadowOf(wm).lastEnabledNetwork.first)
        // Simulates which network the device joins after submission. Only a join to Home leads to
        // the upload.
        setConnectedTo(connectedTo)
        return d
    }

    @Test
    fun shareCheckUploadsWhenThatNetworkConnects() {
        val d = submitShareCheck("Home")
        await { d.shareClose.visibility == View.VISIBLE }
        assertEquals(0, unset("check1234"))
    }

    @Test
    fun shareCheckAsksAgainWhenAnotherNetworkConnects() {
        val d = submitShareCheck("Other")
        // Joining the wrong network brings back the password layout with the password toast and an
        // emptied field.
        await { d.pswLayout.visibility == View.VISIBLE }
        toast(R.string.wifi_wifi_psw_empty)
        assertEquals("", d.wifiPassword.text.toString())
    }

    @Test
    fun shareCheckRefusesShareOffAndShortPassword() {
        // The checkbox starts unticked here, so a valid password alone is refused. With sharing
        // on, the five-character "short" is refused too.
        val d = shareCheck()
        d.wifiPassword.setText("check1234")
        d.confirmButton.performClick()
        toast(R.string.pls_select_share)
        d.shareCheckbox.isChecked = true
        d.wifiPassword.setText("short")
        d.confirmButton.performClick()
        toast(R.string.wifi_wifi_psw_empty)
    }

    /**
     * Waits until the server has captured a report and requires exactly one. A null aid from
     * `DeviceUtil` is compared as an empty string.
     */
    private fun reported(act: String): Map<String, String> {
        reportShare(app, act)
        await { server.shareReports().isNotEmpty() }
        val r = server.shareReports().single()
        assertEquals(listOf(act, DeviceUtil.getAid(app) ?: "", AppConfig.getProductId()), listOf(r["act"], r["aid"], r["product"]))
        return r
    }

    @Test
    fun reportShareSendsTheKnownOaid() {
        WifiApp.instance().OAID = "oaid-known"
        assertEquals("oaid-known", reported("share")["oaid"])
    }

    @Test
    fun reportShareFetchesAndKeepsTheOaidFirst() {
        // With an empty OAID, `reportShare` obtains one before reporting and stores it back on the
        // app instance.
        WifiApp.instance().OAID = ""
        val oaid = reported("share")["oaid"]
        assertTrue(oaid!!.isNotEmpty())
        assertEquals(oaid, WifiApp.instance().OAID)
    }
}
