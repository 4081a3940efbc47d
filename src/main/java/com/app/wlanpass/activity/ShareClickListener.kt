/*
 * Opens the password dialog for the given network, passing the activity both as owner and as
 * Context.
 */
package com.app.wlanpass.activity

import android.view.View
import com.lib.wifimanager.IWifi

internal class ShareClickListener(private val wifi: IWifi, private val activity: WifiDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WifiDetailActivity.showPasswordDialogFor(activity, activity, wifi)
    }
}
