/*
 * Wraps WifiManager calls for saved networks, the current connection, address formatting and list
 * ordering. Saved entries are matched by exact SSID: getOrAddNetworkId reuses a match, or else
 * builds a configuration from the capabilities text and password, adds it and saves it, while
 * removeWifi deletes the first match. getSortedWifiList sorts by signal level, then moves
 * connected entries to the front.
 */
package com.lib.wifimanager

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.content.Context
import java.util.Collections

object WifiHelper {
    /**
     * For a network that is already saved, the password argument is ignored; a new configuration
     * is built only when no saved SSID matches.
     */
    fun getOrAddNetworkId(manager: WifiManager, wifi: IWifi, password: String?): Int {
        for (cfg in manager.configuredNetworks) {
            if (cfg.SSID == wifi.SSID()) return cfg.networkId
        }
        // not existed, add new
        return addNetworkAndSave(manager, buildConfiguration(wifi, password))
    }

    /**
     * Returns false when no saved SSID matches; otherwise returns the manager's result for the
     * first match.
     */
    fun removeWifi(manager: WifiManager, wifi: IWifi): Boolean {
        val configuredNetworks = manager.configuredNetworks
        for (cfg in configuredNetworks) {
            if (cfg.SSID == wifi.SSID()) return manager.removeNetwork(cfg.networkId)
        }
        return false
    }

    /**
     * Drops every double quote, so an SSID reported with surrounding quotes comes back bare.
     */
    fun getCurrentSsidUnquoted(context: Context): String {
        return getCurrentSsid(context).replace("\"", "")
    }

    fun getCurrentSsid(context: Context): String {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo: WifiInfo = wifiManager.connectionInfo
        return connectionInfo.ssid
    }

    /**
     * Unlike getCurrentSsid, asks the given context directly rather than its application context.
     */
    fun getConnectionInfo(context: Context): WifiInfo {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo
    }

    /**
     * Octets are taken lowest byte first, so 0x0101A8C0 gives 192.168.1.1.
     */
    fun intToIp(ipAddress: Int): String? {
        return (ipAddress and 0xFF).toString() + "." +
                (ipAddress shr 8 and 0xFF) + "." +
                (ipAddress shr 16 and 0xFF) + "." +
                (ipAddress shr 24 and 0xFF)
    }

    /**
     * Sorts the given list in place, then copies it: connected entries go in at index 0 and others
     * are appended in signal order. Entries equal to one already copied are skipped, and a null
     * list gives an empty result.
     */
    fun getSortedWifiList(mList: List<IWifi>?): List<IWifi> {

        mList?.let { Collections.sort(it, SignalComparator) }
        val outputList: MutableList<IWifi> = ArrayList()

        if (mList != null) {
            for (wifi in mList) {
                if (!outputList.contains(wifi)) {
                    if (wifi.isConnected()) {
                        outputList.add(0, wifi)
                    } else {
                        outputList.add(wifi)
                    }
                }
            }
        }


        return outputList
    }

    object SignalComparator : Comparator<IWifi> {
        override fun compare(o1: IWifi, o2: IWifi): Int {
            // Higher level sorts first: levels -50 and -70 give -70 - (-50) = -20, so the -50
            // network comes first.
            return o2.level() - o1.level()
        }
    }

    /**
     * Security is picked by substring tests on capabilities() in a fixed order, so a capability
     * string naming both WEP and PSK is set up as WEP.
     */
    private fun buildConfiguration(wifi: IWifi, password: String?): WifiConfiguration {
        val config = WifiConfiguration()
        // A null password sets empty keys rather than a password.
        return if (password == null) {
            config.hiddenSSID = false
            config.status = WifiConfiguration.Status.ENABLED
            config.SSID = wifi.SSID()
            // support OPEN, WEP, WPA, EAP
            if (wifi.capabilities()!!
                    .contains("WEP")
            ) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                config.wepTxKeyIndex = 0
                config.wepKeys[0] = ""
            } else if (wifi.capabilities()!!
                    .contains("PSK")
            ) {
                config.preSharedKey = ""
            } else if (wifi.capabilities()!!
                    .contains("EAP")
            ) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                config.preSharedKey = ""
            } else {
                // Capabilities naming none of WEP, PSK or EAP are set up as an open network.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.preSharedKey = null
            }
            config
        } else {
            // cleanup old
            config.allowedAuthAlgorithms.clear()
            config.allowedGroupCiphers.clear()
            config.allowedKeyManagement.clear()
            config.allowedPairwiseCiphers.clear()
            config.allowedProtocols.clear()

            config.SSID = wifi.SSID()

            // support OPEN, WEP, WPA
            // WPA and WPA2 no different?
            if (wifi.capabilities()!!
                    .contains("WEP")
            ) {
                // The password is wrapped in double quotes, the form WifiConfiguration uses for a
                // text WEP key.
                config.wepKeys[0] = "\"$password\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            } else if (wifi.capabilities()!!
                    .contains("WPA")
            ) {
                // Any capability string containing WPA, WPA2 included, lands here, and both TKIP
                // and CCMP are allowed.
                config.hiddenSSID = true
                config.preSharedKey = "\"$password\""
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            } else {
                // Without WEP or WPA the network is set up as open, and the given password is not
                // used.
                config.wepKeys[0] = ""
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            }
            config
        }
    }

    /**
     * Saves right after adding so the new entry persists; the id from addNetwork is returned
     * unchanged.
     */
    private fun addNetworkAndSave(manager: WifiManager, config: WifiConfiguration): Int {
        val netId: Int = manager.addNetwork(config)
        manager.saveConfiguration()
        return netId
    }
}
