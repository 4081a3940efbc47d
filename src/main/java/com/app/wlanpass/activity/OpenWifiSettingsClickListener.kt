/*
 * Sends the user to the system Wi-Fi settings screen, then closes the simple dialog;
 * WifiDetailActivity wires it to that dialog's settings button, shown after forgetting a network
 * fails.
 */
package com.app.wlanpass.activity

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.zenronix.commonlib.BaseDialog

internal class OpenWifiSettingsClickListener(private val dialog: BaseDialog<DialogSimpleTypeBinding>, private val activity: WifiDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        dialog.dismiss()
    }
}
