/*
 * Looks up the brush and temperature views by id and keeps a single dirty flag. With no title bar
 * in this layout, no work is forwarded to a child.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class ActivityTempDownBindingImpl extends ActivityTempDownBinding {
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public ActivityTempDownBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.activity_temp_scan_brush),
                root.findViewById(R.id.activity_temp_scan_temp));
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
        // Depends on the flag alone: true from construction until the first executeBindings clears
        // it.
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
        // Only clears the flag, since no expression in this layout writes to a view.
        synchronized (this) { mDirtyFlags = 0; }
    }
}
