/*
 * Binds the optimize dialog layout through SimpleBinding, adding no fields, variables or binding
 * logic.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogOptimizeBindingImpl extends SimpleBinding {
    public DialogOptimizeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
