/*
 * Concrete clean-tab binding. The constructor finds all twelve views by id, stores them through
 * the superclass, tags the root and schedules a first pass with invalidateAll. With no variables,
 * observed fields or nested bindings, every rebind only clears the dirty flag.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class FragmentCleanBindingImpl extends FragmentCleanBinding {
    /**
     * Any nonzero value means a pass is pending. Starting at -1 makes the first check report
     * pending.
     */
    private long mDirtyFlags = -1;

    public FragmentCleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The arguments follow the superclass parameter order. Because many types repeat, a swap
        // compiles cleanly and only shows up as the wrong view being updated at run time.
        super(bindingComponent, root, 0, root.findViewById(R.id.phone_speed),
                root.findViewById(R.id.wechat_clean), root.findViewById(R.id.image_clean),
                root.findViewById(R.id.notification_clean), root.findViewById(R.id.clean_fragment_garbage_button),
                root.findViewById(R.id.clean_fragment_garbage_info), root.findViewById(R.id.clean_fragment_garbage_size),
                root.findViewById(R.id.clean_fragment_garbage_unit), root.findViewById(R.id.clean_fragment_garbage_icon),
                root.findViewById(R.id.clean_fragment_clean_ball), root.findViewById(R.id.scan_animation),
                root.findViewById(R.id.ad_container));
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
        // There are no nested bindings to consult, so the flag is the whole answer.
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
        // No variable is read, so clearing the flag completes the pass.
        synchronized (this) { mDirtyFlags = 0; }
    }
}
