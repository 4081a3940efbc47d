/*
 * Binds the check-process item layout through SimpleBinding, adding no fields, variables or
 * binding logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class CheckProcessItemBindingImpl extends SimpleBinding {
    public CheckProcessItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
