/*
 * Describes a network entry through read-only accessors, with Wifi, built from scan results, as
 * the implementation; only psw and status change after construction, through Wifi's public
 * properties.
 */
package com.lib.wifimanager

import java.io.Serializable

/**
 * One network of the list. Serializable because it travels in an Intent ("wifi_key").
 */
interface IWifi : Serializable {
    /** The quoted form WifiConfiguration.SSID uses, e.g. "\"Home\"". */
    fun SSID(): String?
    fun name(): String?
    fun mac(): String?
    /** The password shared for this network on the server, if any. */
    fun psw(): String?
    /** The status text last posted for this network (BaseWifiManager.postStatus). */
    fun status(): String?
    fun isSaved(): Boolean
    fun isConnected(): Boolean
    fun level(): Int
    fun capabilities(): String?
}

/**
 * A network found by a scan. Two entries are equal when their SSIDs are, so
 * WifiHelper.getSortedWifiList drops duplicates by SSID.
 */
class Wifi(
    private val ssid: String?,
    private val name: String?,
    private val mac: String?,
    private val level: Int,
    private val capabilities: String?,
    private val saved: Boolean,
    private val connected: Boolean,
    var psw: String? = null,
    var status: String? = null
) : IWifi {
    override fun SSID() = ssid
    override fun name() = name
    override fun mac() = mac
    override fun psw() = psw
    override fun status() = status
    override fun isSaved() = saved
    override fun isConnected() = connected
    override fun level() = level
    override fun capabilities() = capabilities
    /**
     * Equality uses only SSID and accepts any IWifi, so one network seen on different BSSIDs or
     * levels compares equal; hashCode agrees, with a null SSID hashing to 0.
     */
    override fun equals(other: Any?) = other is IWifi && other.SSID() == ssid
    override fun hashCode() = ssid.hashCode()
    /**
     * A null name prints as the text null.
     */
    override fun toString() = "$name"
}
