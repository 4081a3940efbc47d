/*
 * Binds the Wi-Fi item layout through SimpleBinding, adding no fields, variables or logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemWifiBindingImpl extends SimpleBinding {
    public ItemWifiBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
