/*
 * Contract for driving Wi-Fi and hearing its changes; in BaseWifiManager each setter replaces the
 * earlier listener, and the fun interfaces let Kotlin callers pass lambdas.
 */
package com.lib.wifimanager

interface IWifiManager {
    fun setOnWifiChangedListener(listener: OnWifiChangedListener)
    fun setOnStateChangedListener(listener: OnStateChangedListener)
    fun setOnConnectChangedListener(listener: OnConnectChangedListener)
    /** Asks Android for a scan; the list reaches OnWifiChangedListener when the results arrive. */
    fun startScan()
    fun connect(wifi: IWifi, password: String?): Boolean
    fun connectOpen(wifi: IWifi): Boolean
    /** true only when a configuration of this network was removed. */
    fun forget(wifi: IWifi): Boolean
    fun enableWifi()
    fun disconnect(): Boolean
    /** Unregisters the receivers and drops the listeners. */
    fun destroy()
}

/**
 * Mirrors the four WIFI_STATE values of WifiManager; WIFI_STATE_UNKNOWN has no counterpart and
 * BaseWifiManager never reports it.
 */
enum class State { DISABLING, DISABLED, ENABLING, ENABLED }

fun interface OnWifiChangedListener {
    fun onWifiChanged(wifis: List<IWifi>?)
}

fun interface OnStateChangedListener {
    fun onStateChanged(state: State)
}

fun interface OnConnectChangedListener {
    fun onConnectChanged(status: Boolean)
}
