/*
 * Binds the Wi-Fi wait layout through SimpleBinding, adding no fields, variables or binding logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutWifiWaitBindingImpl extends SimpleBinding {
    public LayoutWifiWaitBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
