/*
 * Exposes the share protocol screen's only bound view, its title bar, as a nested binding that the
 * subclass constructor sets once.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_share_protocal, the share protocol screen (its text is in the layout). */
public abstract class ActivityShareProtocalBinding extends ViewDataBinding {
    public final LayoutCommonTopBinding shareProtocalTitleBar;

    protected ActivityShareProtocalBinding(Object component, View root, int localFieldCount,
            LayoutCommonTopBinding shareProtocalTitleBar) {
        super(component, root, localFieldCount);
        this.shareProtocalTitleBar = shareProtocalTitleBar;
    }

    /**
     * Reuses the binding already stored on the view, or creates one through DataBindingUtil.
     */
    public static ActivityShareProtocalBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
