/*
 * Declares the withdraw screen's binding as final references to its title bar, total-money text,
 * ad container and four text buttons. A subclass constructor sets them once from views it has
 * already looked up. The static bind passes an inflated root to DataBindingUtil, which returns the
 * binding class generated for that layout.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    public final LayoutCommonTopBinding titleBar;
    public final TextView withdrawTotalMoney;
    public final ViewGroup adContainer;
    public final TextView withdrawLowBtn;
    public final TextView withdrawSignBtn;
    public final TextView withdrawHighBtn;
    public final TextView ruleBtn;

    protected ActivityWithdrawBinding(Object component, View root, int localFieldCount,
            LayoutCommonTopBinding titleBar, TextView withdrawTotalMoney, ViewGroup adContainer,
            TextView withdrawLowBtn, TextView withdrawSignBtn, TextView withdrawHighBtn, TextView ruleBtn) {
        // The fields below are assigned without checks, so a view the subclass failed to find
        // stays null.
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        // Marks the title bar as contained in this binding right after storing it, which links the
        // nested binding to this parent.
        setContainedBinding(this.titleBar);
        this.withdrawTotalMoney = withdrawTotalMoney;
        this.adContainer = adContainer;
        this.withdrawLowBtn = withdrawLowBtn;
        this.withdrawSignBtn = withdrawSignBtn;
        this.withdrawHighBtn = withdrawHighBtn;
        this.ruleBtn = ruleBtn;
    }

    /**
     * The concrete class returned is the one DataBindingUtil maps to the view's layout, and the
     * generic return type performs the cast.
     */
    public static ActivityWithdrawBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
