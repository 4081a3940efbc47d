/*
 * Binds the speed-up finish fragment layout through SimpleBinding, adding no fields, variables or
 * binding logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentWifiSpeedFinishBindingImpl extends SimpleBinding {
    public FragmentWifiSpeedFinishBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
