/*
 * Binds the task-speed item layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemTaskSpeedBindingImpl extends SimpleBinding {
    public ItemTaskSpeedBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
