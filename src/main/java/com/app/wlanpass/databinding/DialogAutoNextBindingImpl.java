/*
 * Binds the auto-next dialog layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogAutoNextBindingImpl extends SimpleBinding {
    public DialogAutoNextBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
