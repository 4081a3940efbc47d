/*
 * Exercises the Wi-Fi manager wrapper and the LAN device scanner against shadowed system Wi-Fi
 * services and a local server. Scan tests seed scan results, the connection info, saved
 * configurations and server-side passwords. They then read the sorted `IWifi` list that the
 * manager posts to its listener. Connect, forget and broadcast tests inspect the shadow's
 * configured networks and the listener calls. Device-scan tests point DHCP at loopback and wait on
 * a background probe thread, which can also be stopped midway. Waiting always means idling the
 * main looper, because results are posted back to it.
 */
package com.lib.wifimanager

import android.content.Context
import android.content.Intent
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.os.Looper
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import server.ServerRule
import android.net.wifi.WifiManager as AndroidWifiManager

@RunWith(RobolectricTestRunner::class)
class WifiManagerTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server
    private val app: Context = RuntimeEnvironment.getApplication()
    private val android = app.getSystemService(Context.WIFI_SERVICE) as AndroidWifiManager

    private fun result(ssid: String, caps: String, level: Int) = ScanResult().apply {
        SSID = ssid; BSSID = "02:00:00:00:00:01"; capabilities = caps; this.level = level
    }

    /** Runs the main looper until [get] answers (the server call and the device probes run off it). */
    private fun <T> await(seconds: Int = 10, get: () -> T?): T {
        // The deadline uses wall time, because the server call and the probes run on other threads
        // while this loop keeps idling the main looper for their posted results.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun scan(manager: IWifiManager): List<IWifi> {
        var got: List<IWifi>? = null
        // The listener is set before the scan starts, so the first posted list is not missed.
        manager.setOnWifiChangedListener { got = it }
        manager.startScan()
        return await { got }
    }

    @Test
    fun scanListsNetworksSortedWithFlagsAndSharedPassword() {
        // Office appears twice, at -55 and -80, so that the de-duplication keeps the stronger
        // entry.
        shadowOf(android).setScanResults(listOf(
            result("Cafe", "[ESS]", -40), result("Home", "[WPA2-PSK-CCMP][ESS]", -70),
            result("Office", "[WPA2-PSK-CCMP][ESS]", -55), result("Office", "[WPA2-PSK-CCMP][ESS]", -80)))
        shadowOf(android).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        // A saved configuration for Office is what makes its `isSaved` true.
        android.addNetwork(WifiConfiguration().apply { SSID = "\"Office\"" })
        // A password uploaded for Office here is what the scan later attaches to it as `psw`.
        runBlocking { HttpUtils.getApiService().uploadWifi("Office", "\"Office\"", "m", "office-pass", "0", "0") }

        val list = scan(WifiManagerImpl.create(app))

        // connected first, then by signal; the weaker duplicate of Office is dropped
        assertEquals(listOf("Home", "Cafe", "Office"), list.map { it.name() })
        assertEquals(listOf("\"Home\"", "\"Cafe\"", "\"Office\""), list.map { it.SSID() })
        assertEquals(listOf(true, false, false), list.map { it.isConnected() })
        assertEquals(listOf(false, false, true), list.map { it.isSaved() })
        assertEquals(listOf(null, null, "office-pass"), list.map { it.psw() })
        assertEquals(-55, list[2].level())
        assertEquals("02:00:00:00:00:01", list[0].mac())
    }

    @Test
    fun connectAddsWpaConfigurationAndForgetRemovesIt() {
        shadowOf(android).setScanResults(listOf(result("Guest", "[WPA2-PSK-CCMP][ESS]", -50)))
        val manager = WifiManagerImpl.create(app)
        val guest = scan(manager).single()
        var posted: List<IWifi>? = null
        manager.setOnWifiChangedListener { posted = it }

        // Connecting adds a WPA-PSK configuration with both the SSID and the key wrapped in
        // quotes. It then enables that network id with a true flag and posts the list with a
        // connecting status.
        assertTrue(manager.connect(guest, "guest-pass"))
        val cfg = android.configuredNetworks.single()
        assertEquals("\"Guest\"", cfg.SSID)
        assertEquals("\"guest-pass\"", cfg.preSharedKey)
        assertTrue(cfg.allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK])
        assertEquals(cfg.networkId, shadowOf(android).lastEnabledNetwork.first)
        assertTrue(shadowOf(android).lastEnabledNetwork.second)
        assertEquals("开始连接...", posted!!.single().status())

        assertTrue(manager.forget(guest))
        assertTrue(android.configuredNetworks.isEmpty())
        // The configuration is already gone, so a second forget fails.
        assertFalse(manager.forget(guest))
    }

    @Test
    fun connectToWepSetsTheKeyAsWepKey() {
        shadowOf(android).setScanResults(listOf(result("Old", "[WEP][ESS]", -50)))
        val manager = WifiManagerImpl.create(app)
        assertTrue(manager.connect(scan(manager).single(), "wep-pass"))
        // For WEP, the quoted password goes into the first WEP key slot instead of the pre-shared
        // key.
        assertEquals("\"wep-pass\"", android.configuredNetworks.single().wepKeys[0])
    }

    @Test
    fun connectionChangeIsReportedOnceAndRebuildsTheList() {
        shadowOf(android).setScanResults(listOf(result("Home", "[WPA2-PSK-CCMP][ESS]", -50)))
        val manager = WifiManagerImpl.create(app)
        assertFalse(scan(manager).single().isConnected())
        val changes = mutableListOf<Boolean>()
        var list: List<IWifi>? = null
        manager.setOnConnectChangedListener { changes += it }
        manager.setOnWifiChangedListener { list = it }
        shadowOf(android).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED)
        // The same connected broadcast is sent twice. The listener must see one change, and the
        // list must be rebuilt with Home marked as connected.
        repeat(2) { app.sendBroadcast(Intent(AndroidWifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(AndroidWifiManager.EXTRA_NETWORK_INFO, info)) }

        assertTrue(await { list }.single().isConnected())
        assertEquals(listOf(true), changes)
        // After destroy, further broadcasts reach no listener.
        manager.destroy()
        app.sendBroadcast(Intent(AndroidWifiManager.NETWORK_STATE_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), changes)
    }

    private fun deviceScan(stopEarly: Boolean, scanner: WifiDeviceScanner = WifiDeviceScanner(app)): Pair<List<Device>, List<Device>> {
        // 127.0.0.1 as DhcpInfo stores it (first octet in the low byte): only 127.0.0.x is probed,
        // not the subnet of the DNS server 8.8.8.8
        shadowOf(android).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007F; dns1 = 0x08080808 })
        val found = mutableListOf<Device>()
        var finished: List<Device>? = null
        scanner.setOnWifiDeviceScanListener(object : OnWifiDeviceScanListener {
            override fun onDeviceFound(device: Device, devices: List<Device>) { found += device }
            override fun onScanFinished(devices: List<Device>) { finished = devices.toList() }
        })
        if (stopEarly) {
            // The scan thread's first post waits for the main queue, so stop() lands before its probe loop
            synchronized(Looper.getMainLooper().queue) {
                scanner.scan()
                Thread.sleep(100)
                scanner.stop()
            }
        } else {
            scanner.scan()
        }
        // Allows up to 90 s, because a full pass probes every host from 1 to 254.
        return found to await(90) { finished }
    }

    @Test
    fun deviceScanReportsThisDeviceThenLoopbackHostsThenFinishes() {
        val (found, finished) = deviceScan(stopEarly = false)
        // The device itself is reported first, with its label and address. Every later entry is
        // another unnamed 127.0.0.x host.
        assertEquals(Device("本机", "127.0.0.1"), found.first())
        assertTrue(found.size > 1)
        assertTrue(found.drop(1).all { it.name == "" && it.ip.startsWith("127.0.0.") && it.ip != "127.0.0.1" })
        assertEquals(found, finished)
    }

    @Test
    fun stopEndsTheDeviceScanEarly() {
        val (_, finished) = deviceScan(stopEarly = true)
        assertTrue(finished.size < 254)
        assertNull(finished.firstOrNull { it.ip == "127.0.0.254" })
    }

    @Test
    fun aStoppedScannerScansAgain() {
        val scanner = WifiDeviceScanner(app)
        deviceScan(stopEarly = true, scanner = scanner)
        // A scanner that was stopped once must still complete a full scan afterwards.
        assertTrue(deviceScan(stopEarly = false, scanner = scanner).first.size > 1)
    }
}
