/*
 * Handles the confirm button of the Wi-Fi password dialog. It rejects passwords shorter than eight
 * characters, then either closes the dialog and opens WifiConnectActivity, or keeps the dialog
 * open and uploads the network details. In the upload case it switches the dialog to its tips view
 * and then to its success views. shareChecked is the same BooleanRef the dialog's checkbox
 * listener writes, so it holds the checkbox state at click time. All work runs from onClick on the
 * UI thread.
 */
package com.app.wlanpass.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.app.wlanpass.R
import com.app.wlanpass.activity.WifiConnectActivity
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.lib.wifimanager.IWifi
import com.zenronix.commonlib.BaseDialog
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * One instance is built per dialog, and it is bound to that dialog's views.
 */
class PasswordConfirmListener constructor(
    private val dialog: BaseDialog<DialogWifiPasswordBinding>,
    private val shareChecked: Ref.BooleanRef,
    private val wifi: IWifi,
    private val checkShare: Boolean,
    private val context: Context,
    private val needPsw: Boolean
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val password = dialog.dialogBinding.wifiPassword.text.toString()
        // An empty field is also under eight characters, so any 0–7 character input such as
        // "abc1234" gets this toast and the dialog stays open.
        if (TextUtils.isEmpty(password) || password.length < 8) {
            Toast.makeText(
                context.applicationContext,
                R.string.wifi_wifi_psw_empty,
                Toast.LENGTH_LONG
            ).show()
        } else if (checkShare) {
            // In share mode nothing proceeds until the share box is ticked. Here the dialog stays
            // open.
            if (!shareChecked.element) {
                Toast.makeText(
                    context.applicationContext,
                    R.string.pls_select_share,
                    Toast.LENGTH_LONG
                ).show()
                return
            } else {
                // The share flag passed on here is always true, because the branch above returned
                // otherwise.
                if (needPsw) {
                    dialog.dismiss()
                    WifiConnectActivity.start(context, wifi, password, shareChecked.element)
                } else {
                    // Hides the input and every success view, so only the tips layout shows while
                    // the upload runs.
                    dialog.dialogBinding.pswLayout.visibility = View.GONE
                    dialog.dialogBinding.tipsLayout.visibility = View.VISIBLE
                    dialog.dialogBinding.dialogShareSucceedMetrial.visibility = View.GONE
                    dialog.dialogBinding.shareSucceedThx.visibility = View.GONE
                    dialog.dialogBinding.shareClose.visibility = View.GONE
                    // MainScope dispatches on the main thread, so the view changes after the
                    // suspending upload run on the UI thread.
                    MainScope().launch {
                        // A missing name, SSID or MAC is sent as the literal text "unknown".
                        val name: String = wifi.name() ?: "unknown"
                        val ssid: String = wifi.SSID() ?: "unknown"
                        val mac: String = wifi.mac() ?: "unknown"
                        try {
                            // A password already stored on the wifi object wins over the typed
                            // one. The typed text is used only when psw() is null or empty.
                            val psw: String = if (TextUtils.isEmpty(wifi.psw())) password else wifi.psw()!!
                            // Keeps the tips view on screen for at least one second before the
                            // request starts.
                            delay(1000)
                            val result = HttpUtils.getApiService()
                                .uploadWifi(name, ssid, mac, psw, "0", "0")
                            // Code 0 shows the success views; any other code, or a failed upload,
                            // closes the dialog.
                            if (result.code == 0) {
                                dialog.dialogBinding.dialogShareSucceedMetrial.visibility = View.VISIBLE
                                dialog.dialogBinding.shareSucceedDes.text = "分享成功"
                                dialog.dialogBinding.shareSucceedThx.visibility = View.VISIBLE
                                dialog.dialogBinding.shareClose.visibility = View.VISIBLE

                            } else {
                                dialog.dismiss()
                            }
                        } catch (e: Exception) {
                            dialog.dismiss()
                        }
                    }
                }
            }
        } else {
            dialog.dismiss()
            // Only reached when checkShare is false; shareChecked is whatever the user left the
            // checkbox at.
            WifiConnectActivity.start(context, wifi, password, shareChecked.element)
        }
    }

}
