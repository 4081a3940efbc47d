/*
 * Binds the devices screen through SimpleBinding alone, with no view fields, variables or dirty
 * state declared here.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDevicesBindingImpl extends SimpleBinding {
    public ActivityDevicesBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
