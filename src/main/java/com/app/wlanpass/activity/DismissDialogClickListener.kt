/*
 * Dismisses the Wi-Fi password dialog; WifiDetailActivity attaches it to the close button shown
 * after a successful cancel.
 */
package com.app.wlanpass.activity

import android.view.View
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.zenronix.commonlib.BaseDialog

internal class DismissDialogClickListener(private val dialog: BaseDialog<DialogWifiPasswordBinding>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
