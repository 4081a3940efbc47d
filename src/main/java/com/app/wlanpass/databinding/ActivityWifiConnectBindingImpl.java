/*
 * Looks up the title bar, name and status views by id and wraps the title bar. It keeps a dirty
 * flag, and every refresh is mirrored onto that nested binding.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class ActivityWifiConnectBindingImpl extends ActivityWifiConnectBinding {
    /**
     * All bits are set at first; the constructor's invalidateAll leaves 1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityWifiConnectBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, LayoutCommonTopBinding.bind(root.findViewById(R.id.wifi_connect_title_bar)),
                root.findViewById(R.id.wifi_connect_name), root.findViewById(R.id.wifi_connect_status));
        // Clears the root's inflated tag so that setRootTag can store this binding in its place.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        wifiConnectTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Only asked when this binding's own flag is 0.
        return wifiConnectTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        // Runs the title bar's pending bindings after this flag is cleared.
        executeBindingsOn(wifiConnectTitleBar);
    }
}
