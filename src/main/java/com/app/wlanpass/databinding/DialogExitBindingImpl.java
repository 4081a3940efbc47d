/*
 * Binds the exit dialog layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogExitBindingImpl extends SimpleBinding {
    public DialogExitBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
