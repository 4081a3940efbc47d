/*
 * Wraps the title bar found by id in its own binding and forwards every invalidate, pending check
 * and execution to it. It keeps one dirty flag of its own.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class ActivityShareProtocalBindingImpl extends ActivityShareProtocalBinding {
    /**
     * The value -1 marks everything dirty until invalidateAll narrows it to 1 during construction.
     */
    private long mDirtyFlags = -1;

    public ActivityShareProtocalBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, LayoutCommonTopBinding.bind(root.findViewById(R.id.share_protocal_title_bar)));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        shareProtocalTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return shareProtocalTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so any id set on this binding is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        // Executes the title bar's bindings after clearing this flag, since this layout holds no
        // expressions itself.
        executeBindingsOn(shareProtocalTitleBar);
    }
}
