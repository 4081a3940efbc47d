/*
 * Cancels the sharing of a network's password. After checking the typed password, it switches the
 * dialog to its status layout and calls delectWifi with the SSID and password in a coroutine on
 * the activity's lifecycleScope. Success shows the result layout and hides the activity's
 * cancelSharePsw button. A non-zero code or a failed request returns the dialog to the password
 * input; pswLayout and tipsLayout are always toggled together in opposite states.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.wlanpass.R
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.lib.wifimanager.IWifi
import com.zenronix.commonlib.BaseDialog
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ConfirmPswClickListener(private val dialog: BaseDialog<DialogWifiPasswordBinding>, private val activity: WifiDetailActivity, private val wifi: IWifi, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        val password = dialog.dialogBinding.wifiPassword.text.toString()
        // Passwords under 8 characters are rejected here: a 7-character entry only shows the toast
        // and leaves the input in place, and no request is sent.
        if (TextUtils.isEmpty(password) || password.length < 8) {
            Toast.makeText(context.applicationContext, R.string.wifi_wifi_psw_empty, Toast.LENGTH_LONG).show()
        } else {
           dialog.dialogBinding.pswLayout.visibility = View.GONE
           dialog.dialogBinding.tipsLayout.visibility = View.VISIBLE
            dialog.dialogBinding.shareSucceedDes.text ="取消热点分享中~"
            // The success icon, thanks text and close button stay hidden while the request runs,
            // so this layout offers no close button until it ends.
            dialog.dialogBinding.dialogShareSucceedMetrial.visibility = View.GONE
            dialog.dialogBinding.shareSucceedThx.visibility = View.GONE
            dialog.dialogBinding.shareClose.visibility = View.GONE


           activity.lifecycleScope.launch {
               // A null SSID falls back to the literal "unknown", which is then sent as the SSID.
               val ssid = wifi.SSID() ?: "unknown"
               try {
                   val response = HttpUtils.getApiService()
                       .delectWifi(ssid, password)
                   // Reached only when the request returned; the one-second pause keeps the status
                   // text on screen before the result replaces it.
                   delay(1* 1000L)
                   try {
                       // A code of 0 counts as success; any other code is handled like a wrong
                       // password.
                       if (response.code == 0) {
                           dialog.dialogBinding.dialogShareSucceedMetrial.visibility = View.VISIBLE
                           dialog.dialogBinding.shareSucceedDes.text = "取消分享成功"
                           dialog.dialogBinding.shareSucceedThx.visibility = View.VISIBLE
                           dialog.dialogBinding.shareSucceedThx.text = " 记得下次再来分享哦！"
                           dialog.dialogBinding.shareClose.visibility = View.VISIBLE
                           // Hiding the activity's button stops the user from opening the cancel
                           // flow again for this network.
                           activity.dataBinding.cancelSharePsw.visibility = View.GONE

                       } else {
                           dialog.dialogBinding.pswLayout.visibility = View.VISIBLE
                           dialog.dialogBinding.tipsLayout.visibility = View.GONE
                           dialog.dialogBinding.wifiPassword.setText("")
                           dialog.dialogBinding.wifiPassword.requestFocus()
                           Toast.makeText(
                               context.applicationContext,
                               R.string.wifi_wifi_psw_empty,
                               Toast.LENGTH_LONG
                           ).show()
                       }
                   } catch (e: Exception) {
                       // Failures are ignored
                   }
               } catch (e: Exception) {
                   // A failed request returns to the input, so the user can try again or close.
                   dialog.dialogBinding.pswLayout.visibility = View.VISIBLE
                   dialog.dialogBinding.tipsLayout.visibility = View.GONE
                   Toast.makeText(context.applicationContext, "取消分享失败，请重试", Toast.LENGTH_LONG).show()
               }
           }



        }
    }
}
