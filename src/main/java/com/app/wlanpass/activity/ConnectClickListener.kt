/*
 * Starts connecting to the shown network: a saved network needs no password, one with a stored psw
 * passes it on, and any other asks for one through showWifiPasswordDialog.
 */
package com.app.wlanpass.activity

import android.text.TextUtils
import android.view.View
import com.app.wlanpass.utils.showWifiPasswordDialog
import com.lib.wifimanager.IWifi

internal class ConnectClickListener(private val wifi: IWifi, private val activity: WifiDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (wifi.isSaved()) {
            WifiConnectActivity.start(activity, wifi)
            // Finishing drops the detail screen from the back stack.
            activity.finish()
        } else if (!TextUtils.isEmpty(wifi.psw())) {
            WifiConnectActivity.start(activity, wifi, wifi.psw())
            activity.finish()
        } else {
            showWifiPasswordDialog(activity, wifi)
        }
    }
}
