/*
 * Binds the Wi-Fi speed-up activity layout through SimpleBinding, adding no fields, variables or
 * logic of its own.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityWifiSpeedUpBindingImpl extends SimpleBinding {
    public ActivityWifiSpeedUpBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
