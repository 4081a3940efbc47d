/*
 * Binds the main tab layout through SimpleBinding, adding no fields, variables or binding logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class MainTabLayoutBindingImpl extends SimpleBinding {
    public MainTabLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
