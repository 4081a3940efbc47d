/*
 * Switches the password field of the Wi-Fi password dialog between shown and hidden text and swaps
 * the eye icon to match. The visibility flag lives in the listener, so each tap flips it for that
 * dialog.
 */
package com.app.wlanpass.activity

import android.text.InputType
import android.view.View
import com.app.wlanpass.R
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.zenronix.commonlib.BaseDialog

internal class TogglePswVisibilityClickListener(
    private val dialog: BaseDialog<DialogWifiPasswordBinding>,
    private var isPasswordVisible: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag flips before the check, so a listener built with false shows the password on
        // the first tap.
        isPasswordVisible = !isPasswordVisible
        if (isPasswordVisible) {
            dialog.dialogBinding.passwordEye.setImageResource(R.drawable.eye_open)
            // Show password
            dialog.dialogBinding.wifiPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            dialog.dialogBinding.passwordEye.setImageResource(R.drawable.eye_closed)
            // Hide password
            dialog.dialogBinding.wifiPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Keep cursor at the end
        dialog.dialogBinding.wifiPassword.setSelection(dialog.dialogBinding.wifiPassword.text.length)
    }
}
