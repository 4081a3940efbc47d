/*
 * Shows a network's name with a status text and an icon chosen from two intent flags. forgotten
 * takes precedence over connected. For example, forgotten=true with connected=false gives the
 * forget title, the forget-success text and the ok icon.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityWifiConnectResultBinding
import com.lib.wifimanager.IWifi
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseViewModel

/** Outcome of a connect attempt (connected or failed), or the "forgotten" form after a forget. */
class WifiConnectResultActivity :
    BaseActivity<ActivityWifiConnectResultBinding, BaseViewModel>(R.layout.activity_wifi_connect_result) {

    companion object {
        fun start(context: Context, wifi: IWifi, connected: Boolean, forgotten: Boolean) {
            val intent = Intent(context, WifiConnectResultActivity::class.java)
            intent.putExtra("wifi_key", wifi)
            intent.putExtra("connected", connected)
            intent.putExtra("forgotten", forgotten)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val forgotten = intent.getBooleanExtra("forgotten", false)
        val connected = intent.getBooleanExtra("connected", false)
        setupTitleBar(dataBinding.wifiResultTitleBar, getString(if (forgotten) R.string.wifi_forget else R.string.wifi_connect_result))
        // A missing extra gives a null name, so the field stays blank rather than crashing.
        dataBinding.wifiResultName.text = (intent.getSerializableExtra("wifi_key") as IWifi?)?.name()
        dataBinding.wifiResultStatus.setText(
            when {
                forgotten -> R.string.wifi_forget_success
                connected -> R.string.wifi_connect_success
                else -> R.string.wifi_connect_fail
            }
        )
        // The ok icon covers both success cases, so only a failed connect shows the fail icon.
        dataBinding.wifiResultIcon.setImageResource(if (forgotten || connected) R.drawable.wifi_ok else R.drawable.wifi_fail)
    }
}
