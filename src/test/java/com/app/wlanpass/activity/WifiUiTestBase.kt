/*
 * Shared base for the Wi-Fi screen tests. Each test gets a fresh replacement server through a
 * JUnit rule, and the helpers drive Robolectric's shadowed WifiManager and main looper.
 * connectThrough ties the pieces together: it starts WifiConnectActivity, checks that the screen
 * enabled the saved "Home" configuration, and then fakes the connection with setConnectedTo.
 * Finally it polls with await until the result screen is started.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.lib.wifimanager.Wifi
import com.zenronix.commonlib.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import server.ServerRule
import java.time.Duration

/** Replacement server, the network "Home" and the steps the Wi-Fi screens' tests share. */
abstract class WifiUiTestBase {
    /**
     * The rule builds and tears down the server around every test, so the server getter below must
     * be read inside a test and not kept from an earlier one.
     */
    @get:Rule
    val serverRule = ServerRule()
    val server get() = serverRule.server
    val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Robolectric shadows this manager, so addNetwork, setConnectionInfo and lastEnabledNetwork
     * below act on in-memory state only.
     */
    val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * The default ssid keeps the surrounding quotes, the form WifiConfiguration.SSID is stored in,
     * while the second argument is the bare name; saveHome and connectThrough match on the quoted
     * form.
     */
    fun home(saved: Boolean = false, psw: String? = null, connected: Boolean = false, ssid: String = "\"Home\"") =
        Wifi(ssid, "Home", "02:00:00:00:00:01", -50, "[WPA2-PSK-CCMP][ESS]", saved, connected, psw)

    /**
     * Returns the network id that addNetwork hands out, so a test can treat Home as already saved
     * before a screen opens.
     */
    fun saveHome() = wm.addNetwork(WifiConfiguration().apply { SSID = "\"Home\"" })

    /** Runs the main looper (clock included) until [done]. */
    fun await(done: () -> Boolean) {
        // The deadline is wall-clock time, while each pass moves the looper's clock on by 200 ms,
        // so delayed tasks and timeouts in the screens fire well inside the ten real seconds.
        val end = System.currentTimeMillis() + 10_000
        // done is checked before any idling, so a condition that already holds returns at once
        // without running the looper.
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The short real sleep gives background threads, such as server calls, time to post
            // their results back to the main looper.
            Thread.sleep(10)
        }
    }

    fun toast(id: Int) = assertEquals(app.getString(id), ShadowToast.getTextOfLatestToast())

    /**
     * Throws ClassCastException if the latest dialog is not a BaseDialog or its binding is not the
     * Wi-Fi password layout.
     */
    fun latestPasswordDialog() = (ShadowDialog.getLatestDialog() as BaseDialog<*>).dialogBinding as DialogWifiPasswordBinding

    fun setConnectedTo(name: String) {
        // The shadow WifiInfo gets the bare name, not the quoted form.
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(name) })
        // Type 1 is ConnectivityManager.TYPE_WIFI; the info is marked available and CONNECTED,
        // which is the state the broadcast receivers wait for.
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED)
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info))
    }

    /** Runs WifiConnectActivity from [intent] until Home connects; returns Home's (enabled) configuration. */
    fun connectThrough(intent: Intent): WifiConfiguration {
        // Fails early if the intent under test was built for another screen.
        assertEquals(WifiConnectActivity::class.java.name, intent.component!!.className)
        val connecting = Robolectric.buildActivity(WifiConnectActivity::class.java, intent).setup().get()
        // single() fails if Home was never saved or is saved twice, so the screen must have added
        // or reused exactly one configuration.
        val cfg = wm.configuredNetworks.single { it.SSID == "\"Home\"" }
        // The screen must have enabled this very network id, and the second flag of the pair must
        // be true, before the connection is faked.
        assertEquals(cfg.networkId, shadowOf(wm).lastEnabledNetwork.first)
        assertTrue(shadowOf(wm).lastEnabledNetwork.second)
        setConnectedTo("Home")
        var result: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop ends on the first started
        // activity and that one is checked below.
        await { result = shadowOf(connecting).nextStartedActivity; result != null }
        assertEquals(WifiConnectResultActivity::class.java.name, result!!.component!!.className)
        assertTrue(result!!.getBooleanExtra("connected", false))
        return cfg
    }
}
