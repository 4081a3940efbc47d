/*
 * Binds the footer item layout through SimpleBinding, adding no fields, variables or logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemFootBindingImpl extends SimpleBinding {
    public ItemFootBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
