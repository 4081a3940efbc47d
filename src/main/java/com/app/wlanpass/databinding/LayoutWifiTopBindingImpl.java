/*
 * Binds the Wi-Fi top layout through SimpleBinding, adding no fields, variables or binding logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutWifiTopBindingImpl extends SimpleBinding {
    public LayoutWifiTopBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
