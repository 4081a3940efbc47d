/*
 * Finds the income screen's nine views by id, once, at construction, and passes them to the base
 * class, with the title bar wrapped by LayoutCommonTopBinding.bind. Its own state is a single
 * dirty flag; all refresh work goes to the nested title bar.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class ActivityIncomeBindingImpl extends ActivityIncomeBinding {
    /**
     * Has all bits set until the constructor's invalidateAll sets it to 1; executeBindings clears
     * it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityIncomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, LayoutCommonTopBinding.bind(root.findViewById(R.id.title_bar)),
                root.findViewById(R.id.income_total_money), root.findViewById(R.id.income_total_coin),
                root.findViewById(R.id.ad_container), root.findViewById(R.id.income_withdraw),
                root.findViewById(R.id.income_login), root.findViewById(R.id.income_login_image),
                root.findViewById(R.id.income_login_des), root.findViewById(R.id.income_rule));
        // Clears the tag the inflated root carried so that setRootTag can store this binding
        // there, which is how bind finds it later.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        // The child is checked after the lock is released, so its state is read without holding
        // this binding's monitor.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        // Pushes the title bar's pending bindings within this same execution pass.
        executeBindingsOn(titleBar);
    }
}
