package com.zenronix.http

/** A Wi-Fi password that a user shared. */
data class RemoteWifi(val ssid: String, val password: String)
