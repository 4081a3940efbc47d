/*
 * Implements the base manager's operations by calling the manager and WifiHelper directly. connect
 * and connectOpen resolve or create a saved network id through getOrAddNetworkId, enable it with
 * other networks disabled, and report a start status through postStatus. forget removes the saved
 * entry and then refreshes.
 */
package com.lib.wifimanager

import android.content.Context

class WifiManagerImpl(context: Context) : BaseWifiManager(context = context) {
    override fun requestScan() {
        manager.startScan()
    }

    override fun forget(wifi: IWifi): Boolean {
        val result = WifiHelper.removeWifi(manager, wifi)
        refresh()
        return result
    }

    override fun enableWifi() {
        if (!manager.isWifiEnabled) {
            manager.isWifiEnabled = true
        }
    }

    override fun disconnectCurrent(): Boolean {
        return manager.disconnect()
    }

    override fun connect(wifi: IWifi, password: String?): Boolean {
        // Returns true without connecting when the current SSID already equals the network's
        // SSID().
        if (manager.connectionInfo != null && (wifi.SSID() == manager.connectionInfo.ssid)) {
            return true
        }
        val networkId: Int = WifiHelper.getOrAddNetworkId(manager, wifi, password)
        val res = manager.enableNetwork(networkId, true)
        postStatus(wifi.SSID(), "开始连接...")
        return res
    }

    override fun connectOpen(wifi: IWifi): Boolean {
        val networkId: Int = WifiHelper.getOrAddNetworkId(manager, wifi, null)
        val res = manager.enableNetwork(networkId, true)
        postStatus(wifi.SSID(), "开始连接...")
        return res
    }

    companion object WifiManagerFactory {
        fun create(context: Context): IWifiManager {
            return WifiManagerImpl(
                context = context
            )
        }
    }
}
