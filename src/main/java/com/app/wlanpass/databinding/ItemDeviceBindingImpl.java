/*
 * Binds the device item layout through SimpleBinding, adding no fields, variables or logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemDeviceBindingImpl extends SimpleBinding {
    public ItemDeviceBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
