/*
 * Concrete withdraw-screen binding. The constructor finds each view by id, binds the nested title
 * bar, sets the root's tag for this binding and schedules a first pass. The layout has no
 * variables or observed fields. A rebind therefore only clears the dirty flag and flushes the
 * title bar, while hasPendingBindings and invalidateAll also reach into that child.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {
    /**
     * One meaningful bit, 0x1; any nonzero value means a pass is pending, and -1 makes the binding
     * pending from the start.
     */
    private long mDirtyFlags = -1;

    public ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Arguments must follow the superclass parameter order. Most are TextViews, so a swap
        // would still compile but would wire the wrong view.
        super(bindingComponent, root, 0, LayoutCommonTopBinding.bind(root.findViewById(R.id.title_bar)),
                root.findViewById(R.id.withdraw_total_money), root.findViewById(R.id.ad_container),
                root.findViewById(R.id.withdraw_low_btn), root.findViewById(R.id.withdraw_sign_btn),
                root.findViewById(R.id.withdraw_high_btn), root.findViewById(R.id.rule_btn));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        // The nested title bar is invalidated too, so a full refresh reaches both levels.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values are read, so clearing the flag and flushing the title bar is the whole pass.
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(titleBar);
    }
}
