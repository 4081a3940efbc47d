/*
 * Binds the ad item layout through SimpleBinding, adding no fields, variables or logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAdBindingImpl extends SimpleBinding {
    public ItemAdBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
