/*
 * Dismisses the simple settings dialog it was built with; WifiDetailActivity attaches it to that
 * dialog's close button.
 */
package com.app.wlanpass.activity

import android.view.View
import com.app.wlanpass.databinding.DialogSimpleTypeBinding
import com.zenronix.commonlib.BaseDialog

internal class CloseDialogClickListener(private val dialog: BaseDialog<DialogSimpleTypeBinding>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
