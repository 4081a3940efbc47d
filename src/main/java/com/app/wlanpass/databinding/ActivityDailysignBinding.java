/*
 * Abstract binding that exposes the title bar, sign count and sign button that DailySignActivity
 * uses. The constructor stores each view, and bind delegates to DataBindingUtil.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDailysignBinding extends ViewDataBinding {
    public final LayoutCommonTopBinding titleBar;
    public final TextView signCount;
    public final TextView signBtn;

    protected ActivityDailysignBinding(Object component, View root, int localFieldCount,
            LayoutCommonTopBinding titleBar, TextView signCount, TextView signBtn) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        // Registering the included title-bar binding as contained lets it be refreshed together
        // with this one.
        setContainedBinding(this.titleBar);
        this.signCount = signCount;
        this.signBtn = signBtn;
    }

    public static ActivityDailysignBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
