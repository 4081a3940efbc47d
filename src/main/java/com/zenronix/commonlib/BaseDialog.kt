/*
 * Dialog base that inflates its data-binding layout at construction, so callers can fill
 * dialogBinding's views before show; onCreate then makes that root the content.
 */
package com.zenronix.commonlib

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Dialog over a data-binding layout; [dialogBinding] is ready before the dialog is shown. */
open class BaseDialog<B : ViewDataBinding>(context: Context, @LayoutRes layoutId: Int) : AppCompatDialog(context) {

    val dialogBinding: B = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogBinding.root)
        // Full window width, with the height wrapping the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
