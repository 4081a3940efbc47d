/*
 * Binds the connect-Wi-Fi dialog layout through SimpleBinding, adding no fields, variables or
 * binding logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogConnectWifiBindingImpl extends SimpleBinding {
    public DialogConnectWifiBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
