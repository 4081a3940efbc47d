/*
 * Holds final references to the dialog's two buttons, set once by a subclass constructor. bind
 * passes an inflated view to DataBindingUtil to get the matching binding.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_simple_type, the "open the system Wi-Fi settings" dialog. */
public abstract class DialogSimpleTypeBinding extends ViewDataBinding {
    public final Button closeBt;
    public final Button settingsBt;

    protected DialogSimpleTypeBinding(Object component, View root, int localFieldCount,
            Button closeBt, Button settingsBt) {
        // Both buttons share one type, so only argument order tells close from settings.
        super(component, root, localFieldCount);
        this.closeBt = closeBt;
        this.settingsBt = settingsBt;
    }

    public static DialogSimpleTypeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
