/*
 * Concrete password-dialog binding. The constructor looks up all sixteen views by id under the
 * root, stores them through the superclass, tags the root and schedules a first pass. The layout
 * has no variables or observed fields. Rebinding therefore only clears the single dirty flag, and
 * hasPendingBindings reports whether that flag is still set.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.app.wlanpass.R;

public class DialogWifiPasswordBindingImpl extends DialogWifiPasswordBinding {
    private long mDirtyFlags = -1;

    public DialogWifiPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The argument order must match the superclass parameters exactly. Since types repeat, the
        // compiler cannot catch a swapped pair, for example the two LinearLayout panels.
        super(bindingComponent, root, 0, root.findViewById(R.id.ad_container),
                root.findViewById(R.id.confirm_button), root.findViewById(R.id.dialog_close),
                root.findViewById(R.id.dialog_share_succeed_metrial), root.findViewById(R.id.password_eye),
                root.findViewById(R.id.psw_layout), root.findViewById(R.id.share_checkbox),
                root.findViewById(R.id.share_close), root.findViewById(R.id.share_protocal),
                root.findViewById(R.id.share_protocal_lay), root.findViewById(R.id.share_status),
                root.findViewById(R.id.share_succeed_des), root.findViewById(R.id.share_succeed_thx),
                root.findViewById(R.id.tips_layout), root.findViewById(R.id.wifi_name),
                root.findViewById(R.id.wifi_password));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        // Sets the one meaningful bit, then asks the framework to schedule executeBindings.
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
        // No values are bound, so clearing the flag is the whole pass.
        synchronized (this) { mDirtyFlags = 0; }
    }
}
