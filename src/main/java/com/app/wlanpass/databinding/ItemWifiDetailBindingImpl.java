/*
 * Binds the Wi-Fi detail item layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemWifiDetailBindingImpl extends SimpleBinding {
    public ItemWifiDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
