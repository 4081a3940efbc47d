/*
 * Asks the activity's wifiManager to forget the network. On success it opens
 * WifiConnectResultActivity and finishes the detail screen; otherwise it offers the dialog that
 * links to system Wi-Fi settings.
 */
package com.app.wlanpass.activity

import android.view.View
import com.app.wlanpass.utils.Logger
import com.lib.wifimanager.IWifi

internal class ForgetClickListener(private val wifi: IWifi, private val activity: WifiDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val isRemoved = activity.wifiManager.forget(wifi)
        Logger.logIfDebug("isRemoved: $isRemoved")
        if (isRemoved) {
            WifiConnectResultActivity.start(activity, wifi, false, true)
            activity.finish()
        } else {
            WifiDetailActivity.showSettingsDialogFor(activity)
        }
    }
}
