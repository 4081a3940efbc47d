/*
 * Binds the wifi pop-up screen by forwarding construction to SimpleBinding, with no state kept in
 * this class.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityPopWifiBindingImpl extends SimpleBinding {
    public ActivityPopWifiBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
