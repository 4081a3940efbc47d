/*
 * Binds the title item layout through SimpleBinding, adding no fields, variables or logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemTitleBindingImpl extends SimpleBinding {
    public ItemTitleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
