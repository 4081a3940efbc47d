/*
 * A found device, whose name defaults to empty, and the callbacks through which a device scan
 * reports finds and its end.
 */
package com.lib.wifimanager

data class Device(val name: String = "", val ip: String)

interface OnWifiDeviceScanListener {
    fun onDeviceFound(device: Device, devices: List<Device>)
    fun onScanFinished(devices: List<Device>)
}
