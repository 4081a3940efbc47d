/*
 * Lets layouts with nothing to bind share one dirty-flag cycle: the constructor sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set. setVariable and onFieldChange return false, so no variable id or observed field change is
 * ever accepted.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Shared base of the generated-style bindings for layouts with no bound views and no variables. */
public abstract class SimpleBinding extends ViewDataBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    protected SimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }
}
