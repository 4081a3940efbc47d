/*
 * Binds the center task-speed item layout through SimpleBinding, adding no fields, variables or
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemCenterTaskSpeedBindingImpl extends SimpleBinding {
    public ItemCenterTaskSpeedBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
