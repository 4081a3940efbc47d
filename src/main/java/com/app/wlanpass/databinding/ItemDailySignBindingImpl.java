/*
 * Binds the daily sign item layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemDailySignBindingImpl extends SimpleBinding {
    public ItemDailySignBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
