/*
 * Drives one attempt to connect to the network given in the intent, then opens the result screen
 * and finishes. initView takes one of three paths: fail at once, succeed at once when the device
 * is already on that network, or start a timeout that fails the attempt unless onConnectChanged
 * sees the target SSID first. onConnected cancels the timeout and, when sharing with a password,
 * uploads the password before reporting success. showResult is the only exit, and its isFinishing
 * check keeps a late call from opening a second result screen.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityWifiConnectBinding
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.IWifiManager
import com.lib.wifimanager.OnConnectChangedListener
import com.lib.wifimanager.WifiHelper
import com.lib.wifimanager.WifiManagerImpl
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseViewModel
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Connects to the network it is started for and shows that it is connecting; the outcome opens
 * WifiConnectResultActivity. With share, the password is uploaded once the network is connected.
 */
class WifiConnectActivity : BaseActivity<ActivityWifiConnectBinding, BaseViewModel>(R.layout.activity_wifi_connect),
    OnConnectChangedListener {

    companion object {
        // Android reports no failed attempt (e.g. a wrong password), so waiting ends after this.
        private const val CONNECT_TIMEOUT_MS = 20_000L

        /** A null psw connects with what the system has saved for the network. */
        fun start(context: Context, wifi: IWifi, psw: String? = null, share: Boolean = false) {
            val intent = Intent(context, WifiConnectActivity::class.java)
            // Travels as a Serializable extra; initView casts it back.
            intent.putExtra("wifi_key", wifi)
            intent.putExtra("psw", psw)
            intent.putExtra("share", share)
            context.startActivity(intent)
        }
    }

    private lateinit var wifi: IWifi
    private lateinit var wifiManager: IWifiManager
    /**
     * Set only on the waiting path and cancelled by onConnected; lifecycleScope also cancels it
     * when the screen is destroyed.
     */
    private var timeout: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.wifiConnectTitleBar, getString(R.string.wifi_connect))
        wifi = intent.getSerializableExtra("wifi_key") as IWifi
        dataBinding.wifiConnectName.text = wifi.name()
        wifiManager = WifiManagerImpl.create(this)
        wifiManager.setOnConnectChangedListener(this)
        // A false from connect is treated as an immediate failure, with no timeout.
        if (!wifiManager.connect(wifi, intent.getStringExtra("psw"))) {
            showResult(false)
        } else if (WifiHelper.getCurrentSsid(this) == wifi.SSID()) {
            // Already on this network: there is no connection change to wait for.
            onConnected()
        } else {
            timeout = lifecycleScope.launch {
                delay(CONNECT_TIMEOUT_MS)
                showResult(false)
            }
        }
    }

    override fun onConnectChanged(status: Boolean) {
        // A disconnect is the previous network going away; only a new connection decides.
        if (!status) return
        // A connection to any other network counts as failure.
        if (WifiHelper.getCurrentSsid(this) == wifi.SSID()) onConnected() else showResult(false)
    }

    private fun onConnected() {
        timeout?.cancel()
        val psw = intent.getStringExtra("psw")
        // With no share, or no password to share, there is nothing to upload, so success shows at
        // once.
        if (!intent.getBooleanExtra("share", false) || psw == null) {
            showResult(true)
            return
        }
        // The upload finishes before showResult because finish would cancel this lifecycleScope
        // job.
        lifecycleScope.launch {
            try {
                HttpUtils.getApiService()
                    .uploadWifi(wifi.name() ?: "unknown", wifi.SSID() ?: "unknown", wifi.mac() ?: "unknown", psw, "0", "0")
            } catch (e: Exception) {
                // The connection stands whether or not the upload went through.
            }
            showResult(true)
        }
    }

    private fun showResult(connected: Boolean) {
        // The timeout and the connect callback can both end up here, so only the first outcome is
        // shown.
        if (isFinishing) return
        WifiConnectResultActivity.start(this, wifi, connected, false)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with WifiManagerImpl.create in initView.
        wifiManager.destroy()
    }
}
