/*
 * Binds the main coins layout through SimpleBinding, adding no fields, variables or binding logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutMainCoinsBindingImpl extends SimpleBinding {
    public LayoutMainCoinsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
