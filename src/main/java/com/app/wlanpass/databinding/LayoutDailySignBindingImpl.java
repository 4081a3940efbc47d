/*
 * Binds the daily sign layout through SimpleBinding, adding no fields, variables or binding logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutDailySignBindingImpl extends SimpleBinding {
    public LayoutDailySignBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
