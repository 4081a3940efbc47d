package com.lib.wifimanager

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import java.net.InetAddress
import java.util.Collections
import kotlin.concurrent.thread

class WifiDeviceScanner(val context: Context) {
    private val mainHandler = Handler(Looper.getMainLooper())
    // The scan thread adds while the main thread clears and hands copies to the listener.
    private val devices = Collections.synchronizedList(mutableListOf<Device>())
    private var listener: OnWifiDeviceScanListener? = null
    private var scanning = true

    fun stop() {
        mainHandler.removeCallbacksAndMessages(null)
        devices.clear()
        scanning = false
    }

    fun scan() {
        val manager: WifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        devices.clear()
        scanning = true
        // Probes every host of this device's /24 subnet on a background thread
        thread {
            try {
                val myIp = WifiHelper.intToIp(manager.dhcpInfo.ipAddress)
                val item = Device("本机", "$myIp")
                devices.add(item)
                mainHandler.post {
                    listener?.onDeviceFound(item, ArrayList(devices))
                }
                // The probed subnet is this device's own, wherever the DNS server lies.
                val ip: InetAddress =
                    InetAddress.getByName(myIp)
                val addr: ByteArray = ip.getAddress()
                // Only the last octet changes, so this covers the device's /24 and skips .0
                // and .255. At up to 250 ms a host, a full pass can take about 63.5 s.
                for (i in 1..254) {
                    if (!scanning) break
                    addr[3] = i.toByte()
                    val host: InetAddress = InetAddress.getByAddress(addr)
                    if (host.isReachable(250)) {
                        // InetAddress.toString() gives "hostname/address", so the part after the
                        // last slash is the literal address.
                        host.toString().substringAfterLast("/").let {
                            // This device was already reported first, so it is not reported again.
                            if (it != myIp) {
                                val item = Device(ip = "$it")
                                devices.add(item)
                                mainHandler.post {
                                    listener?.onDeviceFound(item, ArrayList(devices))
                                }
                            }
                        }
                    } else if (host.hostAddress == host.hostName) {
                        continue
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Posted after an exception or a stop() as well, so the listener always hears that the
            // scan ended.
            mainHandler.post {
                listener?.onScanFinished(ArrayList(devices))
            }
        }
    }

    fun setOnWifiDeviceScanListener(onWifiDeviceScanListener: OnWifiDeviceScanListener) {
        this.listener = onWifiDeviceScanListener
    }
}
