/*
 * Concrete binding for the speed-up step: it finds the three views by id and keeps one dirty flag,
 * which the constructor's invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 * Nothing is bound, so every variable and every field change is refused.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class WifiProcessItemBindingImpl extends WifiProcessItemBinding {
    private long mDirtyFlags = -1;

    public WifiProcessItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each lookup gives null when the id is not in the inflated layout, and the matching
        // public field is then null.
        super(bindingComponent, root, 0, root.findViewById(R.id.wifi_status_maintitle),
                root.findViewById(R.id.wifi_status_item_subtitle), root.findViewById(R.id.wifi_status_icon));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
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
    }
}
