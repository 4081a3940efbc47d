/*
 * Binds the settings screen by forwarding construction to SimpleBinding, keeping no state of its
 * own.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySettingBindingImpl extends SimpleBinding {
    public ActivitySettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
