/*
 * Holds typed references to the income screen's views. The subclass constructor fills them once,
 * and the included title bar is wrapped as its own nested binding.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIncomeBinding extends ViewDataBinding {
    public final LayoutCommonTopBinding titleBar;
    public final TextView incomeTotalMoney;
    public final TextView incomeTotalCoin;
    /**
     * Only a ViewGroup is required of the view found under this id.
     */
    public final ViewGroup adContainer;
    public final TextView incomeWithdraw;
    public final TextView incomeLogin;
    public final ImageView incomeLoginImage;
    public final TextView incomeLoginDes;
    public final TextView incomeRule;

    /**
     * localFieldCount is passed on to ViewDataBinding unchanged; the subclass passes 0 because it
     * observes no fields.
     */
    protected ActivityIncomeBinding(Object component, View root, int localFieldCount,
            LayoutCommonTopBinding titleBar, TextView incomeTotalMoney, TextView incomeTotalCoin,
            ViewGroup adContainer, TextView incomeWithdraw, TextView incomeLogin,
            ImageView incomeLoginImage, TextView incomeLoginDes, TextView incomeRule) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        // Marks this binding as the title bar's container, so a rebind requested by the title bar
        // is routed through this parent.
        setContainedBinding(this.titleBar);
        this.incomeTotalMoney = incomeTotalMoney;
        this.incomeTotalCoin = incomeTotalCoin;
        this.adContainer = adContainer;
        this.incomeWithdraw = incomeWithdraw;
        this.incomeLogin = incomeLogin;
        this.incomeLoginImage = incomeLoginImage;
        this.incomeLoginDes = incomeLoginDes;
        this.incomeRule = incomeRule;
    }

    /**
     * Returns the binding already stored on the view, or has DataBindingUtil create one; the cast
     * to this type comes from inference.
     */
    public static ActivityIncomeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
