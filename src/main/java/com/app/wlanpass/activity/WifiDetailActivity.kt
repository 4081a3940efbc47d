/*
 * Shows one Wi-Fi network handed over in the intent and offers connect, forget and cancel-share
 * actions for it. initView reads the network, binds it to the layout, sets each button's
 * visibility from the network's state and attaches the click listeners of this package. The
 * companion functions let those listeners open the private dialogs. wifiManager is created in
 * initView and released in onDestroy.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityWifiDetailBinding
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.app.wlanpass.utils.AdBanner
import com.app.wlanpass.utils.AppConfig
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.IWifiManager
import com.lib.wifimanager.WifiManagerImpl
import com.zenronix.commonlib.BaseActivity
import com.zenronix.commonlib.BaseDialog
import com.zenronix.commonlib.BaseViewModel

class WifiDetailActivity : BaseActivity<ActivityWifiDetailBinding, BaseViewModel>(R.layout.activity_wifi_detail) {

    companion object {
        /**
         * initView reads the network back under the same "wifi_key" extra.
         */
        fun start(context: Context, wifi: IWifi) {
            val startIntent = Intent(context, WifiDetailActivity::class.java)
            startIntent.putExtra("wifi_key", wifi)
            context.startActivity(startIntent)
        }

        // Let the click listeners reach the private dialogs
        fun showPasswordDialogFor(activity: WifiDetailActivity, context: Context, wifi: IWifi) {
            activity.showPasswordDialog(context, wifi)
        }

        fun showSettingsDialogFor(activity: WifiDetailActivity) {
            activity.showSettingsDialog()
        }
    }

    private var wifi: IWifi? = null
    /**
     * Not private because ForgetClickListener calls forget on it; onDestroy assumes initView has
     * already assigned it.
     */
    lateinit var wifiManager: IWifiManager

    private fun initWifiManager() {
        // 初始化 WifiManager，使用 WifiManagerImpl 的实例
        wifiManager = WifiManagerImpl.create(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.activityWifiDetailTitleBar, getString(R.string.wifi_detail))
        initWifiManager()

        // Yields null when the extra is absent, which leaves every button without a listener; a
        // value of another type throws ClassCastException.
        wifi = intent?.extras?.get("wifi_key") as IWifi?
        wifi?.let { w ->
            dataBinding.wifi = w
            dataBinding.connectBt.setOnClickListener(ConnectClickListener(w, this))
            // The connect button is hidden for the network that is already connected.
            dataBinding.connectBt.visibility = if (w.isConnected()) View.GONE else View.VISIBLE
            
            dataBinding.forgetPswBt.visibility = if (w.isSaved()) View.VISIBLE else View.GONE
            dataBinding.forgetPswBt.setOnClickListener(ForgetClickListener(w, this))

            // Cancel-share appears only when the network carries a password; after a successful
            // cancel, ConfirmPswClickListener hides it again.
            dataBinding.cancelSharePsw.visibility = if (TextUtils.isEmpty(w.psw())) View.GONE else View.VISIBLE
            dataBinding.cancelSharePsw.setOnClickListener(ShareClickListener(w, this))

        }

        if (AppConfig.isAdEnabled()) {
            AdBanner.show(dataBinding.adContainer)
        }
    }


    /**
     * Reached through showSettingsDialogFor when forgetting a network fails; the dialog offers
     * either closing or opening the system Wi-Fi settings.
     */
    private fun showSettingsDialog() {
        val dialog = BaseDialog<DialogSimpleTypeBinding>(this, R.layout.dialog_simple_type)
        dialog.dialogBinding.closeBt.setOnClickListener(CloseDialogClickListener(dialog))
        dialog.dialogBinding.settingsBt.setOnClickListener(OpenWifiSettingsClickListener(dialog, this@WifiDetailActivity))

        if(AppConfig.isAdEnabled()) {
            AdBanner.show(dataBinding.adContainer)
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁 WifiManager 资源
        wifiManager.destroy()
    }

    /**
     * Builds a fresh dialog on each call, and all its listeners share that instance, so state such
     * as the toggle flag lasts only as long as this dialog.
     */
    private fun showPasswordDialog(context: Context, wifi: IWifi) {

        val dialog = BaseDialog<DialogWifiPasswordBinding>(context,R.layout.dialog_wifi_password)
        dialog.dialogBinding.wifiName.text = wifi.name()

        dialog.dialogBinding.dialogClose.setOnClickListener(CancelDialogClickListener(dialog))
        dialog.dialogBinding.confirmButton.setOnClickListener(ConfirmPswClickListener(dialog, this, wifi, context))

        dialog.dialogBinding.passwordEye.setOnClickListener(TogglePswVisibilityClickListener(dialog, false))

        dialog.dialogBinding.shareClose.setOnClickListener(DismissDialogClickListener(dialog))

        dialog.dialogBinding.shareProtocalLay.visibility = View.GONE
        
        if(AppConfig.isAdEnabled()) {
            AdBanner.show(dialog.dialogBinding.adContainer)
        }

        // The dialog always opens on the password input; ConfirmPswClickListener switches it to
        // tipsLayout while the request runs.
        dialog.dialogBinding.pswLayout.visibility = View.VISIBLE
        dialog.dialogBinding.tipsLayout.visibility = View.GONE

        dialog.show()
    }
}
