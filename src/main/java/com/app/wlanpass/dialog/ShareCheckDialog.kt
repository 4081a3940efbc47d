/*
 * A dialog asks for the password of a network the caller passes in, reconnects with it and, if the
 * reconnection lands on the same SSID, uploads that network's name, SSID, mac and password.
 * onCreate wires the views. The confirm button accepts a password of at least 8 characters only
 * while the share checkbox is on. It then stores the password, builds a fresh wifi manager with
 * this dialog as its three listeners, and starts a scan and a connect. The first list report
 * holding a connected entry picks the outcome, guarded by wifiHandled, and onStop destroys the
 * manager.
 */
package com.app.wlanpass.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.app.wlanpass.R
import com.app.wlanpass.activity.ShareProtocalActivity
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.app.wlanpass.utils.AdBanner
import com.app.wlanpass.utils.AppConfig
import com.app.wlanpass.utils.Logger
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.IWifiManager
import com.lib.wifimanager.OnConnectChangedListener
import com.lib.wifimanager.OnStateChangedListener
import com.lib.wifimanager.OnWifiChangedListener
import com.lib.wifimanager.State
import com.lib.wifimanager.WifiManagerImpl
import com.zenronix.commonlib.BaseDialog
import com.zenronix.http.HttpUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * WiFi连接状态检测弹窗
 * 提示用户是否启用密码分享功能
 */
class ShareCheckDialog(context: Context, private val connectedWifi: IWifi?) : BaseDialog<DialogWifiPasswordBinding>(context, R.layout.dialog_wifi_password),
    OnWifiChangedListener, OnStateChangedListener, OnConnectChangedListener {

    /**
     * Created only on confirm, so onStop and registerWifiListeners check isInitialized before
     * destroying it; a dialog closed before any submit has no manager.
     */
    lateinit var wifiManager: IWifiManager
    /**
     * Set by the first wifi report that contains a connected entry; from then on onWifiChanged
     * returns at once, so only one outcome is acted on.
     */
    private var wifiHandled = false

    /**
     * Set only after the length and share checks pass; uploadWifi sends nothing while it is null.
     */
    var password: String? = null
    /**
     * Only list changes drive the flow; the state and connection callbacks just log.
     */
    private fun registerWifiListeners() {
        // A submit again replaces the earlier manager, which stops reporting.
        if (::wifiManager.isInitialized) wifiManager.destroy()
        wifiManager = WifiManagerImpl.create(context)
        wifiManager.setOnWifiChangedListener(this)
        wifiManager.setOnStateChangedListener(this)
        wifiManager.setOnConnectChangedListener(this)
    }

    /**
     * 显示密码为空提示
     */
    private fun showPasswordEmpty() {
        dialogBinding.pswLayout.visibility = View.VISIBLE
        dialogBinding.tipsLayout.visibility = View.GONE
        // Clearing the field makes the user type again before the 8-character check can pass.
        dialogBinding.wifiPassword.setText("")
        dialogBinding.wifiPassword.requestFocus()
        Toast.makeText(context.applicationContext, R.string.wifi_wifi_psw_empty, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * 检测成功，上报用户自己分享的wifi
     */
    private fun uploadWifi(wifi: IWifi?) {
        if (wifi != null) {
            // The scope is not stored. The request and the view updates after it run on the main
            // dispatcher that MainScope uses.
            MainScope().launch {
                // A missing name, SSID or mac is sent as "unknown". A null password ends the
                // coroutine before any request.
                val title = wifi.name() ?: "unknown"
                val ssid = wifi.SSID() ?: "unknown"
                val bssid = wifi.mac() ?: "unknown"
                val psw = password ?: return@launch

                try {
                    val apiService = HttpUtils.getApiService()
                    val res = apiService.uploadWifi(title, ssid, bssid, psw, "0", "0")

                    // Code 0 shows the thank-you views. Any other code, or a failed request, closes
                    // the dialog silently.
                    if(res.code == 0){
                        dialogBinding.dialogShareSucceedMetrial.visibility = View.VISIBLE
                        dialogBinding.shareSucceedDes.setText("分享成功")
                        dialogBinding.shareSucceedThx.visibility = View.VISIBLE
                        dialogBinding.shareClose.visibility = View.VISIBLE
                    }else{
                        dismiss() //分享失败 不提示
                    }
                }catch (e : Exception){
                    dismiss()
                }
            }
        }

    }

    override fun onWifiChanged(wifis: List<IWifi>?) {
        if (wifiHandled) return
        // The sorted copy only feeds the log; the search below runs on the list in the order it
        // was delivered.
        Logger.logIf("onWifiChanged " + wifis?.sortedWith(WifiSavedComparator()))
        // The first entry reporting isConnected() is taken. A null list, or one with nothing
        // connected, leaves wifiHandled false so that a later report can still decide.
        val current = wifis?.firstOrNull { it.isConnected() }
        if (current != null) {
            val old = connectedWifi?.SSID()
            Logger.logIf("onWifiChanged old：" + old + " new: " + current.SSID())
            wifiHandled = true
            // Example: the dialog opened for SSID "Home". A connected "Home" is uploaded, while a
            // connected "Cafe" brings the password form back. A null original SSID also leads to
            // the form.
            if (old != null && old == current.SSID()) {
                uploadWifi(current)
            } else {
                showPasswordEmpty()
            }
        }

    }
    /**
     * Arguments are swapped, so the order is reversed: entries whose isSaved() is true sort before
     * unsaved ones. Used only for the log line.
     */
    class WifiSavedComparator : Comparator<IWifi> {
        override fun compare(o: IWifi, o2: IWifi): Int {
            return o2.isSaved().compareTo(o.isSaved())
        }
    }
    override fun onStateChanged(state: State) {
        Logger.logIf("onStateChanged " + state)
    }

    override fun onConnectChanged(status: Boolean) {
        Logger.logIf("onConnectChanged " + status)
    }

    override fun onStop() {
        super.onStop()
        // Once the dialog is closed, its manager stops reporting.
        if (::wifiManager.isInitialized) wifiManager.destroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null connectedWifi no listener is set and the layout keeps its inflated
        // visibility.
        connectedWifi?.let { wifi ->
            dialogBinding.wifiName.text = wifi.name()
            dialogBinding.dialogClose.setOnClickListener { dismiss() }

            // Mirrors the checkbox. Both the confirm and checkbox listeners capture it, so it
            // lasts as long as the dialog.
            var shouldShare = false
            dialogBinding.confirmButton.setOnClickListener {
                val pwd = dialogBinding.wifiPassword.text.toString()

                // Example: "abc1234" (7 characters) gets the empty-password toast, while
                // "abc12345" goes on to the share check.
                if (!TextUtils.isEmpty(pwd) && pwd.length >= 8) {
                    if (!shouldShare){
                        Toast.makeText( context.applicationContext,R.string.pls_select_share, Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                    password = pwd

                    // The manager and its listeners exist before startScan and connect are called
                    // on it.
                    registerWifiListeners()
                    wifiManager.startScan()
                    wifiManager.connect(wifi, pwd)

                    // Swaps the form for the waiting tips and hides any thank-you views left from
                    // an earlier upload.
                    dialogBinding.pswLayout.visibility = View.GONE
                    dialogBinding.tipsLayout.visibility = View.VISIBLE

                    dialogBinding.dialogShareSucceedMetrial.visibility = View.GONE
                    dialogBinding.shareSucceedThx.visibility = View.GONE
                    dialogBinding.shareClose.visibility = View.GONE
                } else {
                    Toast.makeText(context.applicationContext, R.string.wifi_wifi_psw_empty,Toast.LENGTH_LONG).show()
                }
            }

            var isPasswordVisible = false
            dialogBinding.passwordEye.setOnClickListener {
                isPasswordVisible = !isPasswordVisible
                dialogBinding.passwordEye.setImageResource(
                    if (isPasswordVisible) R.drawable.eye_open else R.drawable.eye_closed
                )
                val editText = dialogBinding.wifiPassword
                editText.inputType = if (isPasswordVisible) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Puts the cursor back at the end of the text after the input type changes.
                editText.setSelection(editText.text.length)
            }

            dialogBinding.shareCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    dialogBinding.shareStatus.setText(R.string.share_wifi_on)
                    // The agreement link is shown only while sharing is switched on.
                    dialogBinding.shareProtocal.visibility = View.VISIBLE
                } else {
                    dialogBinding.shareStatus.setText(R.string.share_wifi_off)
                    dialogBinding.shareProtocal.visibility = View.GONE
                }
                shouldShare = isChecked
            }
            dialogBinding.shareProtocal.setOnClickListener{
                context.startActivity(Intent(context, ShareProtocalActivity::class.java))
            }

            dialogBinding.shareClose.setOnClickListener { dismiss() }


            // The banner goes into adContainer only when ads are enabled in AppConfig.
            if (AppConfig.isAdEnabled()) {
                AdBanner.show(dialogBinding.adContainer)
            }
            // Starting state: password form visible, waiting tips hidden.
            dialogBinding.pswLayout.visibility = View.VISIBLE
            dialogBinding.tipsLayout.visibility = View.GONE
        }
    }
}
