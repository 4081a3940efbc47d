/*
 * Exposes only the close button, typed as a plain View so any widget can fill that role; the
 * subclass finds it by id and bind obtains the binding through DataBindingUtil.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawRuleBinding extends ViewDataBinding {
    public final View closeButton;

    protected WithdrawRuleBinding(Object component, View root, int localFieldCount, View closeButton) {
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
    }

    public static WithdrawRuleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
