/*
 * Builds the cooling result binding from five views found by id, with the title bar wrapped in
 * LayoutCommonTopBinding. It then mirrors each refresh step onto that nested binding while
 * tracking its own dirty flag.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class ActivityTempDownFinishBindingImpl extends ActivityTempDownFinishBinding {
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1;

    public ActivityTempDownFinishBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                LayoutCommonTopBinding.bind(root.findViewById(R.id.activity_temp_down_finish_title)),
                root.findViewById(R.id.activity_temp_down_finish_temp),
                root.findViewById(R.id.activity_temp_down_finish_temp_icon),
                root.findViewById(R.id.activity_temp_down_finish_battery_status),
                root.findViewById(R.id.activity_temp_down_finish_battery_left));
        // Swaps the inflated root's tag for this binding through setRootTag, so later bind calls
        // on the root find it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        // Invalidating the title bar too means one call refreshes both bindings on the next pass.
        activityTempDownFinishTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Reached only when this binding is clean, in which case the title bar decides the answer.
        return activityTempDownFinishTitle.hasPendingBindings();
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
        // Executes the nested title bar's bindings in the same pass.
        executeBindingsOn(activityTempDownFinishTitle);
    }
}
