/*
 * Concrete speed-up fragment binding. The constructor finds the circle and name views and binds
 * each of the three step includes as its own WifiProcessItemBinding. It then schedules a first
 * pass. Every lifecycle call fans out to those three children in a fixed order: invalidation, the
 * pending check and the rebind flush.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class FragmentWifiSpeedUpBindingImpl extends FragmentWifiSpeedUpBinding {
    private long mDirtyFlags = -1;

    public FragmentWifiSpeedUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each step's root is looked up by id and bound separately, giving three independent child
        // bindings over the same item layout.
        super(bindingComponent, root, 0, root.findViewById(R.id.speed_icon_circle),
                root.findViewById(R.id.wifi_name),
                WifiProcessItemBinding.bind(root.findViewById(R.id.speed_clean_memory)),
                WifiProcessItemBinding.bind(root.findViewById(R.id.speed_signal_enhance)),
                WifiProcessItemBinding.bind(root.findViewById(R.id.speed_intelligent)));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        // Children are invalidated before the rebind request, so the coming pass finds all three
        // marked dirty.
        speedCleanMemory.invalidateAll();
        speedSignalEnhance.invalidateAll();
        speedIntelligent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Stops at the first child with pending work. The own flag is checked first under the lock
        // and the children after, outside it.
        return speedCleanMemory.hasPendingBindings() || speedSignalEnhance.hasPendingBindings()
                || speedIntelligent.hasPendingBindings();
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
        // Clearing the flag comes first, so a request that arrives while children flush sets a
        // fresh bit.
        synchronized (this) { mDirtyFlags = 0; }
        // The children are flushed in the same order they were invalidated. This binding has no
        // values of its own to set.
        executeBindingsOn(speedCleanMemory);
        executeBindingsOn(speedSignalEnhance);
        executeBindingsOn(speedIntelligent);
    }
}
