/*
 * Sits between Android's Wi-Fi broadcasts and the app's listeners. The receiver registered in init
 * turns scan results into refresh, maps Wi-Fi state codes to State, and on a connection change
 * updates the cached flag before refreshing. refresh stores the sorted list at once for
 * postStatus, then in a main-thread coroutine fills in passwords and always ends by calling the
 * list listener. Subclasses supply requestScan and disconnectCurrent, and destroy must be called
 * once to unregister the receiver and stop the coroutines.
 */
package com.lib.wifimanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Keeps the network list: scan results become IWifis (sorted by WifiHelper), their shared
 * passwords come from the server, and the listeners hear of list, Wi-Fi state and connection.
 */
abstract class BaseWifiManager(context: Context) : IWifiManager {
    private val context: Context = context.applicationContext
    val manager: WifiManager = this.context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private var wifis: List<IWifi> = emptyList()
    /**
     * Seeded from connectionInfo, where networkId -1 means no network, so the first connection
     * broadcast is reported only if it differs from the state at construction.
     */
    private var connected = (manager.connectionInfo?.networkId ?: -1) != -1
    private var onWifiChangedListener: OnWifiChangedListener? = null
    private var onStateChangedListener: OnStateChangedListener? = null
    private var onConnectChangedListener: OnConnectChangedListener? = null
    private val scope = MainScope()
    private var refreshJob: Job? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> refresh()
                // A missing state (the -1 default) or any other value maps to null and is not
                // reported.
                WifiManager.WIFI_STATE_CHANGED_ACTION -> when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)) {
                    WifiManager.WIFI_STATE_DISABLING -> State.DISABLING
                    WifiManager.WIFI_STATE_DISABLED -> State.DISABLED
                    WifiManager.WIFI_STATE_ENABLING -> State.ENABLING
                    WifiManager.WIFI_STATE_ENABLED -> State.ENABLED
                    else -> null
                }?.let { onStateChangedListener?.onStateChanged(it) }
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    val info: NetworkInfo? = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
                    val now = info?.isConnected == true
                    // Only a change is reported; the list is rebuilt so that isConnected() follows.
                    if (now != connected) {
                        connected = now
                        onConnectChangedListener?.onConnectChanged(now)
                        refresh()
                    }
                }
            }
        }
    }

    /**
     * Registration happens at construction, so each instance needs exactly one destroy;
     * unregistering twice throws IllegalArgumentException.
     */
    init {
        val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        this.context.registerReceiver(receiver, filter)
    }

    protected abstract fun requestScan()

    protected abstract fun disconnectCurrent(): Boolean

    override fun startScan() {
        requestScan()
    }

    override fun disconnect(): Boolean = disconnectCurrent()

    /**
     * Rebuilds the list from the last scan results, then fills in the passwords the server shares
     * for these SSIDs and hands the list to OnWifiChangedListener (also when the server fails).
     */
    fun refresh() {
        val saved = manager.configuredNetworks.orEmpty().map { it.SSID }
        val current = manager.connectionInfo?.ssid
        // Saved configurations and connectionInfo use the quoted SSID, so scan SSIDs are wrapped
        // in quotes to compare: scan SSID Home gives the SSID Home with its quotes and the name
        // Home without them; empty SSIDs are dropped.
        val list = manager.scanResults.orEmpty().filter { !it.SSID.isNullOrEmpty() }.map<_, IWifi> {
            val ssid = "\"${it.SSID}\""
            Wifi(ssid, it.SSID, it.BSSID, it.level, it.capabilities, ssid in saved, ssid == current)
        }
        val sorted = WifiHelper.getSortedWifiList(list)
        wifis = sorted
        // The previous lookup is cancelled first, so overlapping refreshes do not both stay
        // active.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            if (sorted.isNotEmpty()) try {
                val aid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                val res = HttpUtils.getApiService().getRemoteWifiInfo(aid, JSONArray(sorted.map { it.SSID() }).toString())
                // A remote entry matches only by exact quoted SSID; unmatched ones are ignored,
                // and for duplicates the later password wins.
                res.data?.forEach { remote -> (sorted.find { it.SSID() == remote.ssid } as? Wifi)?.psw = remote.password }
            } catch (e: Exception) {
                // Other failures are swallowed so the listener still gets the list without
                // passwords; cancellation is rethrown so a superseded job stops here.
                if (e is CancellationException) throw e
            }
            onWifiChangedListener?.onWifiChanged(sorted)
        }
    }

    /** Gives the network with this SSID its status text and tells the list listener. */
    fun postStatus(ssid: String?, status: String) {
        (wifis.find { it.SSID() == ssid } as? Wifi)?.status = status
        // The whole cached list is resent with every status posted so far; an unknown SSID changes
        // nothing but still triggers the listener, and before any refresh the list is empty.
        onWifiChangedListener?.onWifiChanged(wifis)
    }

    override fun setOnWifiChangedListener(listener: OnWifiChangedListener) {
        onWifiChangedListener = listener
    }

    override fun setOnStateChangedListener(listener: OnStateChangedListener) {
        onStateChangedListener = listener
    }

    override fun setOnConnectChangedListener(listener: OnConnectChangedListener) {
        onConnectChangedListener = listener
    }

    override fun destroy() {
        context.unregisterReceiver(receiver)
        // The cancelled scope stays cancelled, so a later refresh still rebuilds the list but its
        // coroutine never runs.
        scope.cancel()
        onWifiChangedListener = null
        onStateChangedListener = null
        onConnectChangedListener = null
    }
}
