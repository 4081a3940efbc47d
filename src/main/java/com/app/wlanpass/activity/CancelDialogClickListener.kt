/*
 * Closes the Wi-Fi password dialog by dismissing the dialog it was built with, whenever its
 * control is tapped.
 */
package com.app.wlanpass.activity

import android.view.View
import com.app.wlanpass.databinding.DialogWifiPasswordBinding
import com.zenronix.commonlib.BaseDialog

internal class CancelDialogClickListener(private val dialog: BaseDialog<DialogWifiPasswordBinding>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
