/*
 * Binds the Wi-Fi fragment layout through SimpleBinding, adding no fields, variables or logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWifiBindingImpl extends SimpleBinding {
    public FragmentWifiBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
