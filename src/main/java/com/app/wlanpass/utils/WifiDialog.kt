/*
 * Two top-level helpers. reportShare sends a user action to ShareRepository with the device's OAID
 * and Android ID, and logs it to MobclickAgent. showWifiPasswordDialog builds and shows the
 * password dialog. It wires the confirm button to PasswordConfirmListener and shares one
 * BooleanRef between that listener and the share checkbox.
 */
package com.app.wlanpass.utils

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDialog
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.app.wlanpass.activity.ShareProtocalActivity
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.lib.wifimanager.IWifi
import com.umeng.analytics.MobclickAgent
import com.zenronix.commonlib.BaseDialog
import com.zenronix.commonlib.DeviceUtil
import com.zenronix.commonlib.OAIDHelper
import kotlin.jvm.internal.Ref

//上报一次用户行为，没有oaid时先获取oaid再上报
fun reportShare(context: Context, act: String) {
    val app = WifiApp.instance()
    val oaid = app.OAID
    val androidId = DeviceUtil.getAid(context)
    if (TextUtils.isEmpty(oaid)) {
        // Fetching the OAID is asynchronous, so the request goes out from the callback. Caching
        // the id on the app sends later calls down the direct branch.
        OAIDHelper(object : OAIDHelper.AppIdsUpdater {
            override fun onIdsAvalid(id: String) {
                try {
                    app.OAID = id
                    ShareRepository.createRequest().send(
                        id,
                        androidId,
                        act,
                        AppConfig.getProductId()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).getDeviceIds(context)
    } else {
        try {
            // A failed send is caught and printed, so the analytics event below still fires.
            ShareRepository.createRequest().send(
                oaid,
                androidId,
                act,
                AppConfig.getProductId()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // This runs straight away in both branches, so on the OAID path the event can be logged before
    // the request is sent.
    MobclickAgent.onEvent(context, act)
}

/**
 * With the defaults, confirm opens the connection activity. With checkShare true, needPsw defaults
 * to false, so confirm uploads instead of connecting.
 */
fun showWifiPasswordDialog(
    context: Context,
    wifi: IWifi,
    checkShare: Boolean = false,
    needPsw: Boolean = !checkShare
): AppCompatDialog {
    val dialog: BaseDialog<DialogWifiPasswordBinding> =
        BaseDialog(context, R.layout.dialog_wifi_password)
    dialog.dialogBinding.wifiName.text = wifi.name()
    dialog.dialogBinding.dialogClose.setOnClickListener { v: View -> dialog.dismiss() }
    // The checkbox listener writes this flag and PasswordConfirmListener reads it. It starts out
    // equal to checkShare.
    val shareChecked = Ref.BooleanRef()
    shareChecked.element = checkShare
    // This runs before the change listener is attached, so it does not update shareStatus or the
    // protocol link visibility.
    if (checkShare) {
        dialog.dialogBinding.shareCheckbox.isChecked = true
    }
    dialog.dialogBinding.confirmButton.setOnClickListener(
        PasswordConfirmListener(
            dialog,
            shareChecked,
            wifi,
            checkShare,
            context,
            needPsw
        )
    )
    var isPasswordVisible = false
    dialog.dialogBinding.passwordEye.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            isPasswordVisible = !isPasswordVisible
            dialog.dialogBinding.passwordEye.setImageResource(if (isPasswordVisible) R.drawable.eye_open else R.drawable.eye_closed)
            val edit = dialog.dialogBinding.wifiPassword
            if (isPasswordVisible) {
                //设置EditText文本为可见的
                edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                //设置EditText文本为隐藏的
                edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Puts the cursor back at the end of the text after the input type changes.
            edit.setSelection(edit.text.length)
        }
    })
    dialog.dialogBinding.shareCheckbox.setOnCheckedChangeListener { b: CompoundButton?, checked: Boolean ->
        dialog.dialogBinding.shareStatus.setText(if (checked) R.string.share_wifi_on else R.string.share_wifi_off)
        dialog.dialogBinding.shareProtocal.visibility = if (checked) View.VISIBLE else View.GONE
        shareChecked.element = checked
    }
    dialog.dialogBinding.shareProtocal.setOnClickListener {
        val intent = Intent(context, ShareProtocalActivity::class.java)
        context.startActivity(intent)
    }
    dialog.dialogBinding.shareClose.setOnClickListener { dialog.dismiss() }
    if (AppConfig.isAdEnabled()) {
        AdBanner.show(dialog.dialogBinding.adContainer)
    }
    // Opens in input mode. PasswordConfirmListener swaps these two layouts when it uploads.
    dialog.dialogBinding.pswLayout.visibility = View.VISIBLE
    dialog.dialogBinding.tipsLayout.visibility = View.GONE
    dialog.show()
    return dialog
}
