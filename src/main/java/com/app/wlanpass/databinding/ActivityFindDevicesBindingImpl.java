/*
 * Binds the find-devices screen through SimpleBinding only; no fields or overrides are added in
 * this class.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityFindDevicesBindingImpl extends SimpleBinding {
    public ActivityFindDevicesBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
